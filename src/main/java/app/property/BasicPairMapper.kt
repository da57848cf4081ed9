/*
 * Builds the condition that pairs a bonus value row with the element row its bonusValueColumn
 * points at, matching on the element id.
 */
package app.property

import app.schema.BonusValueTable
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eq

object BasicPairMapper: (BonusValueTable, ElementTable) -> Condition {
    override fun invoke(bonusValue: BonusValueTable, element: ElementTable): Condition {
        return bonusValue.bonusValueColumn() eq element.idColumn()
    }
}
