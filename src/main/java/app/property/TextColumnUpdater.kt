/*
 * Writes the given text, possibly null, into nameColumn and can also clear a reference.
 */
package app.property

import mutation.UpdateBuilder
import app.schema.PropertyTable

internal class TextColumnUpdater(
    private val value: String?,
    private val clearDefaultedRef: Boolean
) : (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, table: PropertyTable) {
        update.setString(table.nameColumn, value)
        // Only when clearDefaultedRef is true is defaultedRefColumn also set to null in the same
        // update.
        if (clearDefaultedRef) {
            update.setLong(table.defaultedRefColumn, null)
        }
    }
}
