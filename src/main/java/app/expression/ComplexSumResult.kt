package app.expression

/**
 * The dice sum with the named, defaulted arguments the Kotlin code uses (Operator.kt, which imports
 * CalculationResult.ComplexDiceSumResult as ComplexSumResult).
 */
fun ComplexSumResult(
    dice: List<Dice> = emptyList(),
    bonus: Double = 0.0,
    complexFormula: CalculationResult.ComplexDiceFormulaResult? = null,
): CalculationResult.ComplexDiceSumResult = CalculationResult.ComplexDiceSumResult(dice, bonus, complexFormula)

fun CalculationResult.ComplexDiceSumResult.copy(
    dice: List<Dice> = this.dice,
    bonus: Double = this.bonus,
    complexFormula: CalculationResult.ComplexDiceFormulaResult? = this.complexFormula,
): CalculationResult.ComplexDiceSumResult = copy(dice, bonus, complexFormula)
