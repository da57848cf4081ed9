/*
 * Sets the poolDiceSide column of every row the update touches to the given Long.
 */
package app.property

import mutation.UpdateBuilder
import app.schema.PropertyTable

internal class ColumnUpdater(private val value: Long) :
    (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, table: PropertyTable) {
        update.setLong(table.poolDiceSide, value)
    }
}
