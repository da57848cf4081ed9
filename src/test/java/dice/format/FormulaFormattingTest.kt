/*
 * Plain JVM tests of DiceFormatter's display of parsed formulas and results, and of
 * FormulaSerializer and NumberFormatter. calc parses text in which "str" refers to the fixed
 * Strength property and calculates it with the flag set to true.
 */
package dice.format

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.expression.CalculationResult
import app.expression.Calculator
import app.expression.CalculatorFormula
import app.expression.Dice
import app.features.id.Id
import app.property.CalculatedProperty
import org.junit.Assert.assertEquals
import org.junit.Test

class FormulaFormattingTest {
    private val calculator = Calculator()
    /**
     * The formula is empty and the result is fixed at 14; parsing uses the property only to
     * resolve the "str" reference.
     */
    private val strength = CalculatedProperty(
        Id(1), "str", "Strength", CalculatorFormula(emptyList<CalculatorFormula.Part>()),
        CalculationResult.NumberResult(14.0), CalculationResult.NumberResult(14.0), false, null,
    )

    private fun calc(text: String) = calculator.calculate(CalculatorFormula.parse(text, mapOf("str" to strength)), true)

    @Test
    fun calculatorScreenShowsFormulaAndResult() {
        // as the renderer calls it: each part tagged with its position, pending text at the cursor
        val formula = CalculatorFormula.parse("2d6+{str}*-3>=d20 max 1", mapOf("str" to strength))
        // The two lambdas wrap each formula part with its index. The first opens a "position"
        // annotation, and the second closes it, after appending "." when the index is 2, so the
        // test can see where pending text lands.
        val text = DiceFormatter.formatFormula(
            formula,
            { builder, i -> builder.pushStringAnnotation("position", i.toString()) },
            { builder, i -> if (i == 2) builder.append("."); builder.pop() },
        )
        // The displayed formula replaces symbols: * becomes ×, unary minus becomes −, >= becomes
        // ≥, and max becomes "at least". Non-breaking spaces are swapped for plain spaces before
        // comparing.
        assertEquals("2d6 + {Strength}. × −3 ≥ d20 at least 1", text.text.replace('\u00a0', ' '))
        // Part 2 is the {Strength} reference, and its annotation span also covers the dot appended
        // at that position.
        assertEquals("{Strength}.", text.getStringAnnotations("position", 0, text.length).single { it.item == "2" }.let { text.text.substring(it.start, it.end) })

        // Dice with the same number of sides merge, so 2d6 plus 1d6 is shown as 3d6.
        assertEquals("3d6 + 3", DiceFormatter.formatResult(calc("2d6+1d6+3")).text.replace('\u00a0', ' '))
        assertEquals("- d6 + 2", DiceFormatter.formatResult(calc("2-d6")).text.replace('\u00a0', ' '))
        // A complex dice sum with no dice and a constant of 0 prints just "0".
        assertEquals("0", DiceFormatter.formatResult(CalculationResult.ComplexDiceSumResult(emptyList(), 0.0, null)).text)
        assertEquals("(2d6 + 1) × 2", DiceFormatter.formatResult(calc("(2d6+1)*2")).text.replace('\u00a0', ' '))
        assertEquals("3.33", DiceFormatter.formatResult(calc("10/3")).text)
        // Combining numbers with "or" yields the error text as the result rather than an
        // exception.
        assertEquals("Calculation error, incompatible types", DiceFormatter.formatResult(calc("1 or 2")).text)
    }

    @Test
    fun rolledFacesAreColoured() {
        // A roll of four d6 shows as the count and sides followed by each face. Faces 1, 5 and 6
        // get colours, and face 3 gets none.
        val text: AnnotatedString = DiceFormatter.formatResult(CalculationResult.DiceResult(Dice(4, 6, listOf(1, 3, 5, 6))))
        assertEquals("4d6(1,3,5,6)", text.text)
        val colours = text.spanStyles.associate { text.text.substring(it.start, it.end) to it.item.color }
        assertEquals(mapOf("1" to Color(232, 16, 16), "5" to Color(0, 130, 255), "6" to Color(0, 208, 0)), colours)
    }

    @Test
    fun serializedResultsParseBack() {
        // Each text is calculated, serialized and calculated again, and equal results mean nothing
        // is lost in the round trip. The text itself is the failure message.
        for (text in listOf("1+2*3", "10/4", "2d6+1d6+3", "(2d6+1)*2", "-d6+2", "3 > 2", "d20 drop_highest 1")) {
            val result = calc(text)
            val stored = FormulaSerializer.serialize(result)
            assertEquals(text, result, calc(stored))
        }
        assertEquals("0.1", FormulaSerializer.serialize(CalculationResult.NumberResult(0.1)))
        // serialize keeps the full double, whereas format rounds the same value to two decimals.
        assertEquals("3.3333333333333335", FormulaSerializer.serialize(CalculationResult.NumberResult(10.0 / 3)))
        assertEquals("3.33", FormulaSerializer.format(CalculationResult.NumberResult(10.0 / 3)))
        assertEquals("2.5", NumberFormatter.instance.format(2.50))
        // The trailing zero is dropped, rounding goes to two decimals, and no grouping separator
        // is added.
        assertEquals("-1234.57", NumberFormatter.instance.format(-1234.567))
    }
}
