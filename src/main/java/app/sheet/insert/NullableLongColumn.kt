/*
 * Builds a condition comparing PropertyTable's idColumn with a nullable Long through eqNumber.
 */
package app.sheet.insert

import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class NullableLongColumn(private val value: Long?) : (PropertyTable) -> Condition {
    override fun invoke(it: PropertyTable): Condition = it.idColumn eqNumber value
}
