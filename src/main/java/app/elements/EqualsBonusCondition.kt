/*
 * Filters property rows to those whose defaulted reference column equals the given bonus id, in
 * the two-table condition shape used with bonus-type links.
 */
package app.elements

import app.features.id.Id
import app.schema.BonusTypeLinkTable
import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eqNumber

class EqualsBonusCondition(private val bonusId: Id) : (PropertyTable, BonusTypeLinkTable) -> Condition {
    override operator fun invoke(properties: PropertyTable, t: BonusTypeLinkTable): Condition =
        eqNumber(properties.defaultedRefColumn, bonusId.value)

}
