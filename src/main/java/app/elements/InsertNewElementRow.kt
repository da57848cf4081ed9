/*
 * Fills the columns of a new element row: row UI mode, the given order key and element id, an
 * optional template id, a fixed default title, and a temporary flag of 1.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.builder.InsertBuilder

class InsertNewElementRow(private val orderKey:Long, private val templateId:Id?, private val elementId: Id) : (InsertBuilder, ElementTable) -> Unit {

    override operator fun invoke(insert: InsertBuilder, t: ElementTable) {
        insert.set(t.uiModeColumn, ElementUiMode.ROW.code)
        insert.set(t.orderKeyColumn, orderKey)
        insert.setOptional(t.templateColumn, templateId?.value)
        insert.setString(t.titleColumnKey, "New Element")
        insert.set(t.elementIdColumn, elementId.value)
        insert.setOptional(t.temporaryColumn, 1L)
    }

}
