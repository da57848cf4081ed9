package calculator

import app.expression.CalculationResult
import app.expression.CalculatorFormula

/**
 * What the calculator screen shows and the keys it offers. CalculatorViewModel builds it by the
 * constructor names; the renderer and its key actions read it through the JVM names.
 * decimal is null when fractions are off, settings when there is no property to set up.
 */
data class CalculatorState(
    @get:JvmName("title") val name: String,
    @get:JvmName("subtitle") val elementName: String?,
    @get:JvmName("formula") val formula: CalculatorFormula,
    @get:JvmName("cursorPosition") val cursorPosition: Int?,
    @get:JvmName("pendingText") val suffix: String,
    @get:JvmName("result") val result: CalculationResult?,
    val showDiscount: Boolean,
    @get:JvmName("onInput") val input: (CalculatorFormula.Part) -> Unit,
    @get:JvmName("diceAction") val dice: () -> Unit,
    @get:JvmName("decimalPointAction") val decimal: (() -> Unit)?,
    @get:JvmName("propertyAction") val propertyReference: () -> Unit,
    @get:JvmName("backspaceAction") val delete: () -> Unit,
    @get:JvmName("topBarAction") val settings: (() -> Unit)?,
    @get:JvmName("onCursorMoved") val editPosition: (Int) -> Unit,
    @get:JvmName("backAction") val backPressed: () -> Unit,
) {
    /** A result to show after "=": there is one and it is not an error (showDiscount). */
    @get:JvmName("isCalculated")
    val isCalculated: Boolean get() = result != null && !showDiscount
}
