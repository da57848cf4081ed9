/*
 * Writes a Boolean into the preferCalculator column as a numeric flag.
 */
package app.property

import mutation.UpdateBuilder
import app.schema.PropertyTable

internal class BooleanColumnUpdater(private val value: Boolean) :
    (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, table: PropertyTable) {
        // The column takes a Long, so true is stored as 1 and false as 0.
        update.setLong(table.preferCalculator, value.let { bit -> 1L.takeIf { bit } ?: 0L })
    }
}
