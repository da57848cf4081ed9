/*
 * Plain JUnit tests of the formula language. CalculatorFormula.parse turns text into parts,
 * resolving {code} references through a map; toFormulaString writes the formula back;
 * Calculator.calculate evaluates it. The only property that resolves is Strength, whose result is
 * 14. The tests cover round trips through text and JSON, operator priorities, comparisons, errors
 * and the ordering of results, symbolic dice, rolled dice whose faces are written into the
 * formula, dropping dice, and exploding dice.
 */
package app.expression

import app.expression.CalculationResult.BooleanResult
import app.expression.CalculationResult.ErrorResult
import app.expression.CalculationResult.NumberResult
import app.features.id.Id
import app.property.CalculatedProperty
import dice.format.FormulaSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FormulaLanguageTest {
    private val calculator = Calculator()

    /**
     * Strength has code "str", an empty formula and 14 as both of its results; formulas read it as
     * {str}.
     */
    private val strength = CalculatedProperty(
        Id(1), "str", "Strength", CalculatorFormula(emptyList<CalculatorFormula.Part>()),
        NumberResult(14.0), NumberResult(14.0), false, null,
    )

    /**
     * Only {str} resolves; any other reference, such as {dex}, evaluates to "Required property not
     * found".
     */
    private fun parse(text: String) = CalculatorFormula.parse(text, mapOf("str" to strength))

    /**
     * decimal defaults to true; with false, 7 / 2 gives 3.0.
     */
    private fun calc(text: String, decimal: Boolean = true) = calculator.calculate(parse(text), decimal)

    private fun number(text: String) = (calc(text) as NumberResult).value

    private fun bool(text: String) = (calc(text) as BooleanResult).value

    @Test
    fun formulaTextIsParsedAndWrittenBack() {
        // The text mixes a decimal comma, dice, drop_highest, comparisons and logic; it is
        // expected to be written back without spaces and with the comma turned into a dot.
        val text = "({str}+1,5)*2.25-d20+2d6 drop_highest 1>=3 and true or false!=true"
        val formula = parse(text)
        assertEquals(text.replace(" ", "").replace(",", "."), formula.toFormulaString())
        assertEquals(formula, parse(formula.toFormulaString()))
        // 2d6 and d20 fold into dice values; the reference carries the property's result
        val values = formula.parts.filterIsInstance<CalculatorFormula.Part.Value>().map { it.value }
        assertTrue(Dice(2, 6) in values.filterIsInstance<CalculationResult.DiceResult>().map { it.value })
        assertTrue(Dice(1, 20) in values.filterIsInstance<CalculationResult.DiceResult>().map { it.value })
        // The first value part is the reference, which carries Strength's 14.
        assertEquals(NumberResult(14.0), values.first())
        // every operator of Operator.kt reads back as itself (a reference is never folded into dice)
        for (operator in Operator.values()) {
            val formula = parse("{str} ${operator.symbol} 2")
            assertEquals(CalculatorFormula.Part.Operator(operator), formula.parts[1])
            assertEquals("{str}${operator.symbol}2", formula.toFormulaString())
        }
        // the formula travels as JSON between screens
        val json = Json.encodeToString(CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, formula)
        assertEquals(formula, Json.decodeFromString(CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, json))
    }

    @Test
    fun arithmeticFollowsOperatorPriorities() {
        assertEquals(7.0, number("1 + 2 * 3"), 0.0)
        assertEquals(9.0, number("(1 + 2) * 3"), 0.0)
        assertEquals(14.0, number("2 * (1 + 2 * 3)"), 0.0)
        // Subtraction is left-associative: (8 - 4) - 3 = 1.
        assertEquals(1.0, number("8 - 4 - 3"), 0.0)
        assertEquals(3.0, number("- - 3"), 0.0)
        assertEquals(4.0, number("2 - -2"), 0.0)
        // With Strength 14: (14 - 10) / 2 - 4 = 2 - 4 = -2.
        assertEquals(-2.0, number("({str} - 10) / 2 - 4"), 0.0)
        // 8 log 2 reads as the logarithm of 8 in base 2, which is 3, compared within 1e-9.
        assertEquals(3.0, number("8 log 2"), 1e-9)
        // The expected 36 is (2 * 3) ^ 2, not 2 * 9.
        assertEquals(36.0, number("2 * 3 ^ 2"), 0.0)
        assertEquals(5.0, number("3 max 5"), 0.0)
        assertEquals(3.0, number("3 min 5"), 0.0)
        assertEquals(3.0, (calc("7 / 2", decimal = false) as NumberResult).value, 0.0)
    }

    @Test
    fun comparisonsAndLogic() {
        assertTrue(bool("1 + 1 = 2 and 3 > 2"))
        assertTrue(bool("2 <= 1 or 2 >= 2"))
        assertTrue(bool("true != false"))
        // 14 < 10 is false.
        assertEquals(false, bool("{str} < 10"))
    }

    @Test
    fun errors() {
        // Mixing a number and a boolean in a logical operator yields this exact error text.
        assertEquals(ErrorResult("Calculation error, incompatible types"), calc("1 and true"))
        // the calculator screen previews unfinished formulas
        assertTrue(calc("(1 + 2") is ErrorResult)
        // a malformed number is an error part, not an exception out of parse
        assertTrue(calc("1.2.3 + 1") is ErrorResult)
        // an error ranks below every number when the lowest or greatest bonus is chosen
        assertEquals(NumberResult(-3.0), listOf(ErrorResult("x"), NumberResult(-3.0)).maxOrNull())
        // and dice rank above a number whichever comes first
        val dice = CalculationResult.DiceResult(Dice(1, 6))
        assertEquals(dice, listOf(NumberResult(3.0), dice).maxOrNull())
        // An unresolved reference still parses and writes back unchanged; only the calculation
        // fails.
        val missing = parse("{dex} + 1")
        assertEquals("Required property not found", (calculator.calculate(missing, true) as ErrorResult).reason)
        assertEquals("{dex}+1", missing.toFormulaString())
    }

    @Test
    fun unrolledDiceStaySymbolic() {
        // Without rolling, like dice merge, so 2d6+1d6 becomes 3d6; a subtracted single die is
        // written as d6.
        val sum = calc("2d6+1d6+3")
        assertEquals("3d6+3", FormulaSerializer.serialize(sum))
        assertEquals("2d6-d6", FormulaSerializer.serialize(calc("2d6-1d6")))
    }

    @Test
    fun rolledDice() {
        // Rolls are random, so the check is repeated 20 times.
        repeat(20) {
            // the roller reads the faces from the formula it rolled (pool scoring, history)
            val formula = parse("2d6+3")
            // The third argument makes the calculator roll and store the faces into the formula's
            // dice part, which is read next.
            val value = (calculator.calculate(formula, true, true) as NumberResult).value
            val faces = (formula.parts[0] as CalculatorFormula.Part.Value).value.let { (it as CalculationResult.DiceResult).value.values!! }
            assertTrue(faces.size == 2 && faces.all { it in 1..6 })
            // The total must equal the two faces plus 3.
            assertEquals(faces.sum() + 3.0, value, 0.0)
            // the rolled formula keeps its faces on the way to the reroll screen
            val json = Json.encodeToString(CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, formula)
            assertEquals(formula, Json.decodeFromString(CalculatorFormula.CalculatorFormulaSerializer.INSTANCE, json))
        }
        // With the fixed faces 5, 2, 6 and 1, dropping the highest removes 6 and dropping the
        // lowest removes 1; the remaining faces are expected in ascending order.
        val faces = listOf(5, 2, 6, 1)
        val high = CalculatorFormula(listOf(
            CalculatorFormula.Part.Value(CalculationResult.DiceResult(Dice(4, 6, faces))),
            CalculatorFormula.Part.Operator(Operator.DROP_HIGHEST),
            CalculatorFormula.Part.Value(NumberResult(1.0)),
        ))
        assertEquals(listOf(1, 2, 5), ((calculator.calculate(high, true, true) as CalculationResult.DiceResult).value.values))
        // The same parts are reused with only the operator swapped.
        val low = CalculatorFormula(high.parts.toMutableList().also { it[1] = CalculatorFormula.Part.Operator(Operator.DROP_LOWEST) })
        assertEquals(listOf(2, 5, 6), ((calculator.calculate(low, true, true) as CalculationResult.DiceResult).value.values))
    }

    @Test
    fun explodingDiceRollAgainOnTheHighestFace() {
        fun faces(exploding: Boolean): List<Int> {
            // The exploding flag is set on both the formula and the calculate call.
            val formula = parse("3d2").withFlag(exploding)
            calculator.calculate(formula, true, true, exploding)
            return ((formula.parts[0] as CalculatorFormula.Part.Value).value as CalculationResult.DiceResult).value.values!!
        }
        val rolls = List(50) { faces(true) }
        // each die rolls until it shows a 1, so three 1s close the three dice
        assertTrue(rolls.all { it.count { face -> face == 1 } == 3 && it.size == 3 + it.count { face -> face == 2 } })
        // At least one of the 50 rolls must have exploded.
        assertTrue(rolls.any { it.size > 3 })
        // Without the flag, each roll keeps exactly three faces.
        assertTrue(List(20) { faces(false) }.all { it.size == 3 })
    }
}
