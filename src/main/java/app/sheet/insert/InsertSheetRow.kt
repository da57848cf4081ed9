/*
 * Fills one SheetTable insert with a name, a template flag, the DTO's fromTemplate value and the
 * current Clock time.
 */
package app.sheet.insert

import app.schema.SheetTable
import app.util.Clock
import com.talrera.charactersheet.features.json.dto.SheetDto
import database.builder.InsertBuilder

internal class InsertSheetRow(
    private val name: String,
    private val isTemplate: Boolean,
    private val sheet: SheetDto,
) : (InsertBuilder, SheetTable) -> Unit {
    override fun invoke(insert: InsertBuilder, it: SheetTable) {
        insert.setString(it.name, name)
        // The flag is stored as an integer: 1 for a template, 0 otherwise.
        insert.setInt(it.template, if (isTemplate) 1 else 0)
        insert.setValue(it.createdFromTemplate, sheet.fromTemplate)
        insert.setNullableLong(it.createdTimestamp, Clock.now())
    }
}
