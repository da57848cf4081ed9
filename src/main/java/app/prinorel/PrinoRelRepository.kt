/*
 * Stores dice roll history for an owner and rebuilds it for display. saveRoll writes one
 * roll-group row, or reuses an existing one, then one property-roll row per property within that
 * group, then one attempt row holding the formula text and the die values serialized as "a+b;c".
 * getPrinoRel reads the last 30 days of groups through a five-table join and groups the rows by
 * group and then by property. It rebuilds each attempt by reparsing its formula and pushing the
 * saved die values back into its dice parts in order. This depends on collectTerms in saveRoll
 * yielding dice in the same order that getPrinoRel walks the parsed parts.
 */
package app.prinorel

import app.db.runOnIo
import app.expression.CalculationResult
import app.expression.CalculatorFormula
import app.expression.copy
import app.features.id.Id
import app.schema.ElementTable
import app.schema.ElementTable.INSTANCE as ElementTable
import app.schema.PropertyRollTable.INSTANCE as PropertyRollTable
import app.schema.PropertyTable.INSTANCE as PropertyTable
import app.schema.RollAttemptTable.INSTANCE as RollAttemptTable
import app.schema.RollGroupTable.INSTANCE as RollGroupTable
import app.schema.element
import app.schema.formula
import app.schema.group
import app.schema.order
import app.schema.owner
import app.schema.property
import app.schema.propertyRoll
import app.schema.results
import app.schema.timestamp
import app.schema.title
import app.schema.PropertyRollTable
import app.schema.PropertyTable
import app.schema.RollAttemptTable
import app.schema.RollGroupTable
import app.util.Clock
import database.schema.Database
import query.joinPair
import query.joinQuad
import query.joinTriple
import query.leftJoinQuint
import query.orderByQuints
import query.where
import query.whereQuint
import query.whereSingle
import sql.condition.and
import sql.condition.eq
import sql.condition.eqNumber
import sql.condition.greaterThan

class PrinoRelRepository(private val database: Database) {
    companion object {
        /**
         * Thirty days in milliseconds (1000 * 3600 * 24 * 30 = 2,592,000,000). getPrinoRel keeps
         * only groups whose timestamp is strictly newer than now minus this value.
         */
        const val MAX_HISTORY_AGE = 1000L * 3600 * 24 * 30
    }

    /**
     * One flattened row of the join. instanceId is the roll group's id, and elementId and
     * elementTitle are null when the group has no element row.
     */
    private data class InternalRoll(
        val attemptNumber: Long,
        val instanceId: Long,
        val elementId: Id?,
        val propertyId: Id,
        val timestamp: Long,
        val formula: String,
        val results: String,
        val propertyTitle: String,
        val elementTitle: String?
    )

    suspend fun getPrinoRel(ownerId: Id): List<PrinoRel> = database.runOnIo {
        /**
         * Cutoff for the history window. Groups at or before this instant are excluded.
         */
        val time = Clock.now() - MAX_HISTORY_AGE
        /**
         * The inner joins drop attempts that lack a property roll, group or property, while the
         * left join keeps groups with no element. Rows are sorted newest group first, then by
         * property order, then by attempt id, so attempts come out in insertion order.
         */
        val rawRolls = from(RollAttemptTable)
            .joinPair(PropertyRollTable) { x, y -> x.propertyRoll eq y.id }
            .joinTriple(RollGroupTable) { _, x, y -> x.group eq y.id }
            .joinQuad(PropertyTable) { _, x, _, y -> x.property eq y.id }
            .leftJoinQuint(ElementTable) { _, _, x, _, y -> x.element eq y.id }
            .whereQuint { _, property, group, _, _ ->
                (group.timestamp greaterThan time) and (group.owner eqNumber ownerId.value)
            }
            .orderByQuints { attempt, _, groups, properties, _ ->
                listOf(
                    groups.timestamp.desc(),
                    properties.order.asc(),
                    attempt.id.asc()
                )
            }
            .into { attempts, rolls, groups, prop, element ->
                InternalRoll(
                    attemptNumber = attempts.id.get(),
                    instanceId = groups.id.get(),
                    elementId = groups.element.get()?.let { Id(it.toLong()) },
                    propertyId = Id(rolls.property.get()),
                    timestamp = groups.timestamp.get(),
                    formula = attempts.formula.get(),
                    results = attempts.results.get(),
                    propertyTitle = prop.title.get(),
                    elementTitle = element.nullOr { title }.get()
                )
            }

        /**
         * Kotlin's groupBy keeps first-appearance order, so groups stay newest first and
         * properties keep their sort order. The firstOrNull guards never fire, because groupBy
         * never produces an empty list.
         */
        rawRolls
            .groupBy { it.instanceId }
            .mapNotNull { (_, instanceRolls) ->
                val firstRoll = instanceRolls.firstOrNull() ?: return@mapNotNull null
                // Groups without an element are titled by their first property instead.
                val entityName = firstRoll.elementTitle ?: firstRoll.propertyTitle
                val timestamp = firstRoll.timestamp

                // Each property in the group becomes one RollAttempt, holding its title and a list
                // of rebuilt formulas.
                val attempts = instanceRolls
                    .groupBy { it.propertyId }
                    .mapNotNull { (_, propertyRolls) ->
                        val firstPropertyRoll = propertyRolls.firstOrNull() ?: return@mapNotNull null
                        val propertyName = firstPropertyRoll.propertyTitle

                        RollAttempt(propertyName, propertyRolls.map { attemptRoll ->
                            // 1. Parse the saved results string
                            // Input: "4+5;3"
                            val rawPools = attemptRoll.results
                                .split(";")
                                .map { poolString ->
                                    // Split the pool "4+5" and convert back to Int
                                    poolString.split("+").mapNotNull { it.toIntOrNull() }
                                }

                            // 2. Parse the formula
                            val tempParsedFormula = CalculatorFormula.parse(attemptRoll.formula, mapOf())

                            // 3. Inject the results back into the formula structure
                            var diceCounter = 0 // Tracks which global die index we are on
                            // Each dice part consumes the next pool in turn. For results "4+5;3"
                            // and a formula made of a DiceResult followed by a one-die
                            // ComplexDiceSumResult, the first gets [4, 5] and the second gets [3].
                            // Dice beyond the stored pools get null from getOrNull. Non-numeric
                            // pieces are dropped, so an empty pool string becomes an empty list.
                            val newParts = tempParsedFormula.parts.map { part ->
                                when {
                                    // In a complex sum, every die advances diceCounter by one
                                    // pool.
                                    part is CalculatorFormula.Part.Value && part.value is CalculationResult.ComplexDiceSumResult -> {
                                        val calc = part.value as CalculationResult.ComplexDiceSumResult
                                        // Create fresh Dice objects with the recovered values
                                        val newDice = calc.dice.map { die ->
                                            val diceValues = rawPools.getOrNull(diceCounter)
                                            diceCounter++
                                            die.copy(values = diceValues)
                                        }
                                        part.copy(value = calc.copy(dice = newDice))
                                    }
                                    // A DiceResult wraps a single dice value, so it consumes
                                    // exactly one pool.
                                    part is CalculatorFormula.Part.Value && part.value is CalculationResult.DiceResult -> {
                                        val calc = part.value as CalculationResult.DiceResult
                                        // Create fresh Dice objects with the recovered values
                                        val newDice = calc.value.run {
                                            val diceValues = rawPools.getOrNull(diceCounter)
                                            diceCounter++
                                            copy(values = diceValues)
                                        }
                                        part.copy(value = calc.copy(newDice))
                                    }
                                    else -> part
                                }
                            }

                            // Parts other than dice values are kept unchanged.
                            CalculatorFormula(newParts)
                        })
                    }

                PrinoRel(
                    title = entityName,
                    groups = attempts,
                    timestamp = timestamp
                )
            }
    }

    /**
     * Runs in one transaction, so the group, property-roll and attempt rows are written together.
     * Returns the group id, which a caller can pass back as existingGroupId to add more rolls to
     * the same group.
     */
    suspend fun saveRoll(
        existingGroupId: Id?,
        ownerId: Id,
        elementId: Id?,
        propertyId: Id,
        rollResult: CalculatorFormula,
        formula: CalculatorFormula
    ) = database.inTransaction {
        // A new group is stamped with the current time, and that stamp drives the 30-day filter
        // and the newest-first ordering in getPrinoRel.
        val groupId = if (existingGroupId != null) {
            existingGroupId.value
        } else {
            insert(RollGroupTable) {
                it.element.set(elementId?.value)
                it.timestamp.set(Clock.now())
                it.owner.set(ownerId.value)
            }
        }

        // Reuse the property roll of this group if it already exists
        val attemptId = from(PropertyRollTable)
            .whereSingle { (it.property eqNumber propertyId.value) and (it.group eqNumber groupId) }
            .into { it.id.get() }
            .firstOrNull() ?: insert(PropertyRollTable) {
            it.group.set(groupId)
            it.property.set(propertyId.value)
        }

        // Each term's values are joined with "+" and the terms with ";", so terms [4, 5] and [3]
        // give "4+5;3". A term with null values writes an empty pool. The die values come from
        // rollResult, while the stored formula text comes from formula.
        val results = rollResult.collectTerms().joinToString(";") { (it.values ?: emptyList()).joinToString("+") }
        insert(RollAttemptTable) {
            it.propertyRoll.set(attemptId)
            it.formula.set(formula.toFormulaString())
            it.results.set(results)
        }
        // Wraps the reused or newly inserted group id.
        Id(groupId)
    }
}
