/*
 * Writes a roll type code into onRollAddD20, and writes baseRoll, poolDiceSide and
 * poolCalculationStrategy only when they are given.
 */
package app.property

import mutation.UpdateBuilder
import app.schema.PropertyTable

internal class RollModeUpdater(
    private val rollType: RollType?,
    private val baseRoll: Long?,
    private val poolDice: Long?,
    private val poolCalculation: Long?
) : (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, table: PropertyTable) {
        // This write is unconditional, so a null rollType stores null in onRollAddD20.
        update
            .setLong(table.onRollAddD20, rollType?.code)
        // A null setting leaves the column's stored value untouched rather than clearing it.
        baseRoll?.let { update.setLong(table.baseRoll, it) }
        poolDice?.let { update.setLong(table.poolDiceSide, it) }
        poolCalculation?.let { update.setLong(table.poolCalculationStrategy, it) }
    }
}
