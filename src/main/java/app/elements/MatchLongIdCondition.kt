/*
 * Matches element rows whose id column equals the given long, with no Id wrapper.
 */
package app.elements

import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eqNumber

class MatchLongIdCondition(private val id: Long) : (ElementTable) -> Condition {
    override operator fun invoke(t: ElementTable): Condition = eqNumber(t.idColumn, id)
}
