/*
 * Writes a Boolean into the counterAllowIncrement column as a numeric flag.
 */
package app.property

import mutation.UpdateBuilder
import app.schema.PropertyTable

internal class MaxColumnUpdater(private val value: Boolean) :
    (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, table: PropertyTable) {
        // The column takes a Long, so true is stored as 1 and false as 0.
        update.setLong(table.counterAllowIncrement, value.let { flag -> 1L.takeIf { flag } ?: 0L })
    }
}
