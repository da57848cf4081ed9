/*
 * Selects element rows whose template column equals the given id and whose order key is at least
 * order; with order 3, keys 3 and 7 match and key 2 does not.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.greaterOrEqual

class MatchAndCondition(private val bonusId: Id, private val order: Long) :
    (ElementTable) -> Condition {
    override operator fun invoke(t: ElementTable): Condition =
        and(eqNumber(t.templateColumn, bonusId.value), greaterOrEqual(t.orderKeyColumn, order))
}
