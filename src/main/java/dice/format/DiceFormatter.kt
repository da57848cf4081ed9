package dice.format

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.expression.CalculationResult
import app.expression.CalculatorFormula
import app.expression.Dice
import app.expression.Operator
import kotlin.math.abs

/**
 * The calculator screen's text for formulas and results, as DescriptionFormatter writes them for
 * the view screens, in AnnotatedString form: 2d6(5,3) with faces coloured, sums joined with
 * no-break spaces ("2d6(5,3) - 2", "0" when empty), numbers as "#.##", operators by their labels.
 */
object DiceFormatter {
    private const val NBSP = "\u00a0"

    /**
     * before and after run around each part with its index, so the caller can tag it (the
     * renderer's cursor positions) or add text after it.
     */
    fun formatFormula(
        formula: CalculatorFormula,
        before: (AnnotatedString.Builder, Int) -> Unit = { _, _ -> },
        after: (AnnotatedString.Builder, Int) -> Unit = { _, _ -> },
    ): AnnotatedString = buildAnnotatedString {
        formula.parts.forEachIndexed { i, part ->
            val prev = formula.parts.getOrNull(i - 1)
            val prevPrev = formula.parts.getOrNull(i - 2)
            // No space at the start, before ")", after "(", after a unary or dice operator and
            // before a dice operator.
            if (prev != null && part !is CalculatorFormula.Part.CloseBracket &&
                prev !is CalculatorFormula.Part.OpenBracket &&
                !(prev is CalculatorFormula.Part.Operator && (prev.isUnaryAfter(prevPrev) || prev.value == Operator.DICE)) &&
                !(part is CalculatorFormula.Part.Operator && part.value == Operator.DICE)
            ) {
                append(NBSP)
            }
            before(this, i)
            append(formatTerm(part))
            after(this, i)
        }
    }

    fun formatResult(result: CalculationResult): AnnotatedString = when (result) {
        is CalculationResult.DiceResult -> describeDie(result.value, false)
        is CalculationResult.BooleanResult -> AnnotatedString(result.value.toString())
        is CalculationResult.ComplexDiceSumResult -> formatRoll(result)
        is CalculationResult.ComplexDiceFormulaResult -> formatFormula(result.formula)
        is CalculationResult.ErrorResult -> AnnotatedString(result.reason)
        is CalculationResult.NumberResult -> AnnotatedString(NumberFormatter.instance.format(result.value))
        else -> AnnotatedString("")
    }

    private fun formatTerm(part: CalculatorFormula.Part): AnnotatedString = when (part) {
        is CalculatorFormula.Part.Operator -> AnnotatedString(part.value.label ?: part.value.symbol)
        is CalculatorFormula.Part.Value -> part.uiNameInternal?.let { AnnotatedString(it) } ?: formatResult(part.value)
        else -> AnnotatedString(part.symbolParts)
    }

    /** Signed terms: the formula first, then dice by size, largest first, then the bonus. */
    private fun formatRoll(sum: CalculationResult.ComplexDiceSumResult): AnnotatedString {
        val terms = listOfNotNull(sum.complexFormula?.let { true to formatResult(it) }) +
            sum.dice.filter { it.count != 0 && it.sides > 0 }.sortedByDescending { it.sides }
                .map { (it.count > 0) to describeDie(it, true) } +
            listOfNotNull(sum.bonus.takeIf { it != 0.0 }?.let { (it > 0) to AnnotatedString(NumberFormatter.instance.format(abs(it))) })
        if (terms.isEmpty()) return AnnotatedString("0")
        return buildAnnotatedString {
            terms.forEachIndexed { i, (positive, text) ->
                if (i > 0) append(NBSP + (if (positive) "+" else "-") + NBSP) else if (!positive) append("-" + NBSP)
                append(text)
            }
        }
    }

    /** 3d6, d6 or -d6, then the faces in brackets: 1 red, the highest green, the upper half blue. */
    private fun describeDie(die: Dice, absolute: Boolean): AnnotatedString = buildAnnotatedString {
        val count = if (absolute) abs(die.count) else die.count
        append(
            when (count) {
                1 -> "d${die.faces}"
                -1 -> "-d${die.faces}"
                else -> "${count}d${die.faces}"
            }
        )
        val faces = die.rolledFaces?.takeIf { it.isNotEmpty() } ?: return@buildAnnotatedString
        append("(")
        faces.forEachIndexed { i, face ->
            if (i > 0) append(",")
            val color = when {
                face == 1 -> Color(232, 16, 16)
                face == die.faces -> Color(0, 208, 0)
                face <= die.faces / 2 -> null
                else -> Color(0, 130, 255)
            }
            if (color != null) withStyle(SpanStyle(color = color)) { append(face.toString()) } else append(face.toString())
        }
        append(")")
    }
}
