/*
 * Stores the given id's numeric value in the baseRoll column of the updated rows.
 */
package app.property

import app.features.id.Id
import mutation.UpdateBuilder
import app.schema.PropertyTable

internal class ParamColumnUpdater(private val id: Id) :
    (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, table: PropertyTable) {
        update.setLong(table.baseRoll, id.value)
    }
}
