package app.prinorel

import app.expression.CalculatorFormula

/**
 * One group of saved rolls, as the roll history lists it: named after its element (or its
 * property when it has none), stamped with the time of its first roll.
 */
data class PrinoRel(
    val title: String,
    val groups: List<RollAttempt>,
    val timestamp: Long,
)

/** The rolls of one property within a group, each a formula with its dice faces filled in. */
data class RollAttempt(
    val title: String,
    val results: List<CalculatorFormula>,
)
