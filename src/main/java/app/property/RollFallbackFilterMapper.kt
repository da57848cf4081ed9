/*
 * Matches rows whose id equals the given id; changeRollModeCoroutine reads the target row's own
 * baseRoll through it.
 */
package app.property

import condition.Condition
import app.features.id.Id
import operators.eqNumber
import app.schema.PropertyTable

internal class RollFallbackFilterMapper(private val id: Id) :
    (PropertyTable) -> Condition {
    override fun invoke(table: PropertyTable): Condition =
        table.id eqNumber id.value
}
