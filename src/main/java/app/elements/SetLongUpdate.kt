/*
 * An update step that writes the given long into the order key column of the matched element rows.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

class SetLongUpdate(private val value: Long) : (UpdateBuilder, ElementTable) -> Unit {
    override operator fun invoke(update: UpdateBuilder, t: ElementTable) {
        update.set(t.orderKeyColumn, value)
    }
}
