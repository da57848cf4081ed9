/*
 * Sets a property's minValue and maxValue together; a null argument writes null, clearing that
 * bound.
 */
package app.elements

import app.schema.PropertyTable
import sql.builder.UpdateBuilder

private class RangeUpdateAction(private val minValue: Long?, private val maxValue: Long?) : Function2<UpdateBuilder, PropertyTable, Unit> {
    override fun invoke(update: UpdateBuilder, property: PropertyTable) {
        update[property.minValue] = minValue
        update[property.maxValue] = maxValue
    }
}
