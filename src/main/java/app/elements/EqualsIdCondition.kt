/*
 * Filters element rows to those whose id column equals the given raw long id.
 */
package app.elements

import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eqNumber

class EqualsIdCondition(private val id: Long) : (ElementTable) -> Condition {
    override operator fun invoke(t: ElementTable): Condition = eqNumber(t.idColumn, id)
}
