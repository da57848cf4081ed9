/*
 * Filters element rows whose id column equals the long value carried by the given Id wrapper.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eqNumber

class EqualsWrappedIdCondition(private val id: Id) : (ElementTable) -> Condition {
    override operator fun invoke(t: ElementTable): Condition = eqNumber(t.idColumn, id.value)
}
