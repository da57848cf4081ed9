/*
 * Builds the condition pairing a bonus value row with the bonus type row whose id equals the
 * value's bonusTypeIdColumn; the tables come as bonus value, element, bonus type.
 */
package app.property

import app.schema.BonusTypeTable
import app.schema.BonusValueTable
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eq

object TypedPairMapper: (BonusValueTable, ElementTable, BonusTypeTable) -> Condition {
    override fun invoke(
        bonusValue: BonusValueTable,
        element: ElementTable,
        bonusType: BonusTypeTable
    ): Condition {
        return bonusValue.bonusTypeIdColumn() eq bonusType.idColumn()
    }
}
