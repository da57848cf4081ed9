/*
 * Fills an insert for a new property row built from a PropertyDto. The row gets a fresh uid, the
 * DTO name with Max Value appended, the DTO formula, and the given reference ids.
 */
package app.sheet.insert

import sql.builder.InsertBuilder
import util.UidFactory
import com.talrera.charactersheet.features.json.dto.PropertyDto
import app.schema.PropertyTable

// Insert new record with formula
@Suppress("MagicNumber")
internal class InsertPropertyAction(
    private val dto: PropertyDto,
    private val referenceId: Long,
    private val defaultedRefId: Long?
) : Function2<InsertBuilder, PropertyTable, Unit> {

    override fun invoke(insert: InsertBuilder, it: PropertyTable) {
        insert.setText(it.uid, UidFactory.create())
        insert.setText(it.nameColumn, "${dto.name} Max Value")
        insert.setLong(it.referenceColumn, referenceId)
        // Stored as 1 only when the DTO says true; false and null both store 0.
        insert.setNullableLong(it.supportFraction, if (dto.supportFraction == true) 1L else 0L)
        insert.setNullableLong(it.defaultedRefColumn, defaultedRefId)
        insert.setText(it.formulaText, dto.formula)
        // A defaulted reference marks the row as customized; otherwise customization is not set.
        if (defaultedRefId != null) {
            insert.setNullableLong(it.customization, 1L)
        }
    }
}
