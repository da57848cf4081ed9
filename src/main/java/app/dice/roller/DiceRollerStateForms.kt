package app.dice.roller

import app.dice.roller.DiceRollerState.Roll
import app.expression.CalculationResult
import app.expression.CalculatorFormula
import app.features.id.Id
import app.property.RollMode
import app.prinorel.RollResult

/*
 * DiceRollerState.Roll is Java, so Kotlin cannot call it with the named arguments the presenter
 * writes. These take the presenter's names and hand each value to its Java slot: editable is
 * canIncreaseOrDecrease and multiple is canRoll (the per-row roll button shows only when the
 * screen holds more than one roll).
 */

fun Roll(
    result: RollResult?,
    rolledFormulas: List<CalculatorFormula>,
    formulaToRoll: CalculationResult,
    propertyResult: CalculationResult,
    rollMode: RollMode?,
    title: String,
    id: Id,
    canReroll: Boolean,
    editable: Boolean,
    supportReroll: Boolean,
    exploding: Boolean,
    supportFraction: Boolean,
    multiple: Boolean,
): Roll = Roll(result, rolledFormulas, formulaToRoll, propertyResult, rollMode, supportFraction, title, id, multiple, canReroll, editable, supportReroll, exploding)

fun Roll.copy(
    result: RollResult? = this.result,
    rolledFormulas: List<CalculatorFormula> = this.rolledFormulas,
    formulaToRoll: CalculationResult = this.formulaToRoll,
    propertyResult: CalculationResult = this.propertyResult,
    canReroll: Boolean = this.canReroll,
): Roll = copy(result, rolledFormulas, formulaToRoll, propertyResult, rollMode, supportFraction, title, id, canRoll, canReroll, canIncreaseOrDecrease, supportReroll, exploding)
