package app.elements

import app.features.id.Id
import app.schema.BonusTable
import sql.condition.Condition
import sql.operators.eq

private class BonusAmountMapper(private val id: Id) : Function1<BonusTable, Condition> {
    /**
     * Matches valuePropertyId, which BonusInsertAction fills with the owning element id.
     */
    override fun invoke(bonuses: BonusTable): Condition = bonuses.valuePropertyId eq id.value
}
