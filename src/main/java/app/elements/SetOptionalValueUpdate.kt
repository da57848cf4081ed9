/*
 * Writes the nullable value into the secondary item column, which pairs with the primary item
 * column used by SetOptionalLongUpdate.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

class SetOptionalValueUpdate(private val value: Long?) : (UpdateBuilder, ElementTable) -> Unit {
    override operator fun invoke(update: UpdateBuilder, t: ElementTable) {
        update.setOptional(t.secondaryItemColumn, value)
    }
}
