package app.expression

import kotlin.math.floor

/**
 * Evaluates formulas: the parts go through Token.Builder into postfix order, and each operator is
 * applied to the stack by Operator.evaluate. Unrolled dice stay symbolic (2d6+1d6+3 gives
 * 3d6 + 3); with roll, every dice operand is rolled first (see Dice.resolve), and exploding dice
 * roll a highest face again. Without supportDecimal a numeric result is rounded down.
 */
class Calculator {

    fun calculate(
        formula: CalculatorFormula,
        supportDecimal: Boolean,
        roll: Boolean = false,
        exploding: Boolean = false,
    ): CalculationResult {
        if (formula.parts.isEmpty()) return CalculationResult.NumberResult(0.0)
        val result = try {
            evaluate(formula, roll, !exploding)
        } catch (e: IllegalArgumentException) {
            CalculationResult.ErrorResult("Calculation error, wrong brackets", null)
        } catch (e: IllegalStateException) {
            CalculationResult.ErrorResult("Calculation error, wrong formula", null)
        } catch (e: NoSuchElementException) {
            CalculationResult.ErrorResult("Calculation error, wrong formula", null)
        }
        return if (supportDecimal) result else when (result) {
            is CalculationResult.NumberResult -> CalculationResult.NumberResult(floor(result.value))
            is CalculationResult.ComplexDiceSumResult -> result.copy(result.dice, floor(result.bonus), result.complexFormula)
            else -> result
        }
    }

    /**
     * Formula text as it is stored; a malformed number gives an ErrorResult. Text with references
     * is not calculated here, so none are resolved.
     */
    fun calculate(formula: String, supportDecimal: Boolean): CalculationResult =
        calculate(CalculatorFormula.Companion.parse(formula, emptyMap(), true), supportDecimal)

    private fun evaluate(formula: CalculatorFormula, roll: Boolean, diceNormal: Boolean): CalculationResult {
        val builder = Token.Builder()
        for (part in formula.parts) {
            when (part) {
                is CalculatorFormula.Part.OpenBracket -> builder.openBracket()
                is CalculatorFormula.Part.CloseBracket -> builder.closeBracket()
                is CalculatorFormula.Part.Operator -> builder.addOperator(part.value)
                is CalculatorFormula.Part.Value -> builder.addOperand(part.value)
            }
        }
        val stack = ArrayDeque<CalculationResult>()
        for (token in builder.build()) {
            when (token) {
                is Token.Value -> stack.addLast(if (roll) rolled(token.value, diceNormal) else token.value)
                is Token.Operator -> stack.addLast(token.type.evaluate(stack, roll, diceNormal, token.isUnary))
            }
        }
        val result = stack.singleOrNull() ?: return CalculationResult.ErrorResult("Calculation error, wrong formula", null)
        return if (roll) rolled(result, diceNormal) else result
    }

    /** Dice rolled in place of unrolled ones; dice that cannot be rolled stay as they are. */
    private fun rolled(value: CalculationResult, diceNormal: Boolean): CalculationResult =
        if (value is CalculationResult.DiceResult) {
            value.value.resolve(diceNormal)?.let { CalculationResult.DiceResult(it) } ?: value
        } else {
            value
        }
}
