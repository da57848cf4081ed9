/*
 * Fills an update that sets the property's counterMax column to the value given at construction;
 * no row condition is added here.
 */
package app.sheet.insert

import sql.builder.UpdateBuilder
import app.schema.PropertyTable

// Update set(counterMax = :value)
@Suppress("MagicNumber")
internal class UpdateSetterAction(private val value: Long) : Function2<UpdateBuilder, PropertyTable, Unit> {
    override fun invoke(
        updateBuilder: UpdateBuilder,
        it: PropertyTable
    ) {
        updateBuilder.setLong(it.counterMax, value)
    }
}
