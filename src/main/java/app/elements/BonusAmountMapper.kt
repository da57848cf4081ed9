package app.elements

import app.features.id.Id
import app.schema.BonusTable
import sql.condition.Condition
import sql.operators.eq

private class BonusAmountMapper(private val id: Id) : Function1<BonusTable, Condition> {
    /**
     * Matches the owning element id, which BonusInsertAction writes to bonusValueColumn().
     */
    override fun invoke(bonuses: BonusTable): Condition = bonuses.bonusValueColumn() eq id.value
}
