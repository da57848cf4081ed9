/*
 * Matches property rows whose elementPropertyId equals the raw Long id passed in.
 */
package app.elements

import app.schema.PropertyTable
import sql.condition.Condition
import sql.operators.eq

private class CounterMapper(private val id: Long) : Function1<PropertyTable, Condition> {
    override fun invoke(property: PropertyTable): Condition = property.elementPropertyId eq id
}
