/*
 * Switches a property row to a new roll mode and fills in the settings that mode needs. Each
 * setting is taken from the row itself, else from rows whose referenceColumn equals fallbackId,
 * else from a default. BASE_ROLL resolves only a base roll, POOL resolves only dice sides and a
 * calculation strategy, and any other type or null resolves nothing. RollModeUpdater then writes
 * the mode and only the non-null settings, and the repository cache is reset afterwards.
 */
package app.property

import database.schema.Database
import app.features.id.Id
import query.groupBy
import query.orderBy
import query.where
import app.schema.PropertyTable

internal suspend fun Database.changeRollModeCoroutine(
    rollType: RollType?,
    repository: PropertiesRepository,
    rollId: Id,
    fallbackId: Id
): Boolean {
    // The row's own baseRoll comes first; if it is missing, the first grouped fallback row's
    // baseRoll is used, and if there is none the value stays null.
    val baseValue = if (rollType == RollType.BASE_ROLL) select(
        from(PropertyTable).where(RollFallbackFilterMapper(rollId)),
        reader = BaseRollReader
    ).firstOrNull() ?: selectLimited(
        from(PropertyTable).where(BaseRollFallbackMapper(fallbackId))
            .groupBy(ExpressionSelector)
            .orderBy(TableSelector),
        1,
        PoolRangeStart
    ).firstOrNull() else null

    val (poolDice, poolCalc) = if (rollType == RollType.POOL) {
        (select(
            from(PropertyTable).where(PoolFilterMapper(rollId)),
            reader = PoolRangeReader
        ).firstOrNull() ?: (null to null)).let { (dice, calc) ->
            // falls back to the value used by the other property, then to a six-sided die
            val resolvedDice = dice ?: selectLimited(
                from(PropertyTable).where(BaseRollFallbackFilterMapper(fallbackId))
                    .groupBy(BaseRollFieldSelector)
                    .orderBy(BaseRollTableSelector),
                1,
                BaseRollCountReader
            ).firstOrNull() ?: 6L

            // The calculation strategy follows the same order, ending at COUNT_CATEGORIES's code
            // when no fallback row has one.
            val resolvedCalc = calc ?: selectLimited(
                from(PropertyTable).where(PoolFallbackMapper(fallbackId))
                    .groupBy(PoolFieldSelector)
                    .orderBy(PoolTableSelector),
                1,
                PoolCountReader
            ).firstOrNull() ?: PoolCalculationStrategy.COUNT_CATEGORIES.code

            resolvedDice to resolvedCalc
        }
    } else {
        null to null
    }

    update(
        table = PropertyTable,
        condition = RollFilterMapper(rollId),
        updater = RollModeUpdater(
            rollType = rollType,
            baseRoll = baseValue,
            poolDice = poolDice,
            poolCalculation = poolCalc
        )
    )
    // True only when BASE_ROLL was asked for but no base roll was found; the mode is still written
    // and the cache is reset either way.
    return (rollType == RollType.BASE_ROLL && baseValue == null).also {
        repository.resetCache()
    }
}
