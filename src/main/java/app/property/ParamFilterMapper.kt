/*
 * Builds a condition matching rows whose id column equals the given id's value.
 */
package app.property

import condition.Condition
import app.features.id.Id
import operators.eqNumber
import app.schema.PropertyTable

internal class ParamFilterMapper(private val id: Id) :
    (PropertyTable) -> Condition {
    override fun invoke(table: PropertyTable): Condition =
        table.id eqNumber id.value
}
