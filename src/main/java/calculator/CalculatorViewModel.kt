/*
 * Drives a calculator keypad that edits a formula held as a list of parts with a cursor between
 * them. On creation a coroutine in the transaction scope builds the formula, either by parsing a
 * property's stored formula text or from one starting value, and then publishes the first state.
 * Each key handler changes the formula around the cursor, usually through applyParts, and then
 * calls updateState, which evaluates the formula and emits a CalculatorState whose callbacks point
 * back at those handlers. pendingDecimals carries a typed decimal point or zeros across
 * keypresses, and formulaChanged decides whether closing saves anything. Going back either posts
 * the evaluated result or stores the formula text for the property.
 */
package calculator

import analytics.Analytics
import app.expression.Calculator
import app.expression.CalculationResult.DiceResult
import app.expression.CalculationResult.ErrorResult
import app.expression.CalculationResult.NumberResult
import app.expression.CalculatorFormula
import app.expression.Dice
import app.expression.Operator
import app.features.id.Id
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.transaction.TransactionScope
import app.util.AppDispatchers
import dice.format.NumberFormatter
import formula.FormulaRepository
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Router
import navigation.screens.CalculatorInputScreen
import navigation.screens.CalculatorScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PropertySettingsScreen

class CalculatorViewModel(
    private val propertiesRepository: PropertiesRepository,
    private val router: Router,
    private val calculator: Calculator,
    private val screen: CalculatorScreen,
    private val formulasRepository: FormulaRepository,
    private val scope: TransactionScope,
    private val analytics: Analytics
) {

    /**
     * Stays null until the init coroutine has built the formula, and filterNotNull keeps
     * collectors from seeing anything before that.
     */
    private val stateFlow = MutableStateFlow<CalculatorState?>(null)
    val state = stateFlow.asStateFlow().filterNotNull()

    /**
     * Read by updateState both to evaluate the formula and to decide whether the decimal key is
     * offered; refreshed at start and after returning from settings.
     */
    private var fractionSupported = false
    private var formula: CalculatorFormula? = null
    /**
     * Only loaded on the formula editor screen, where it supplies the shown name and element name.
     */
    private var currentProperty: app.property.PropertyWithResult? = null
    /**
     * Set by every edit; while it stays false, closing neither saves a formula nor posts a result.
     */
    private var formulaChanged = false
    // The decimal point and zeros typed after a number that its value does not show yet: "." or ".0".
    private var pendingDecimals = ""
    /**
     * Counts the parts before the cursor; insertions and deletions happen just before it, and
     * lastPart reads index cursorPosition - 1.
     */
    private var cursorPosition: Int = 0

    init {
        // The formula must be set before the cursor and state are computed, so all three steps run
        // in order inside one coroutine.
        scope.launch {
            formula = when (screen) {
                is FormulaEditorScreen -> {
                    // The sheet's properties are passed to parse alongside the stored text.
                    val elements = propertiesRepository.getAllByUid(screen.sheetId, screen.elementId)
                    val text = formulasRepository.getByProperty(screen.propertyId).text
                    CalculatorFormula.Companion.parse(text, elements, false)
                }
                is CalculatorInputScreen -> CalculatorFormula(listOf(CalculatorFormula.Part.Value(screen.startWithValue)))
                else -> throw NoWhenBranchMatchedException()
            }
            // The cursor starts after the last part, so typing continues at the end of the
            // formula.
            cursorPosition = formula?.parts?.size?.coerceAtLeast(0) ?: 0
            updateFractionSupported()
            updateState()
        }
    }

    fun onBackPressed() {
        saveAndClose()
    }

    private fun saveAndClose() {
        // Trailing operators are dropped, so an unfinished "3 +" is saved or evaluated as "3".
        val finalFormula = formula?.dropTrailingOperators()
        if (finalFormula != null && formulaChanged) {
            scope.launch {
                when (screen) {
                    is CalculatorInputScreen -> {
                        // On the input screen the formula is evaluated with the screen's own
                        // fraction setting, and the result is handed back through the router,
                        // which closes the screen.
                        val calculationResult = calculator.calculate(finalFormula.dropTrailingOperators(), supportDecimal = screen.supportFraction)
                        router.postResultAndClose(screen, calculationResult)
                    }
                    is FormulaEditorScreen -> {
                        formulasRepository.editPropertyFormula(screen.sheetId, screen.elementId, screen.propertyId, finalFormula.toFormulaString())

                        // The router call is switched to the main dispatcher after the repository
                        // write has finished.
                        withContext(AppDispatchers.instance.mainDispatcher) {
                            router.close(screen)
                        }
                    }
                }
            }
        } else {
            // With no formula or no edits, the screen closes without saving or posting a result.
            router.close(screen)
        }
    }

    private fun settings() {
        if (screen is FormulaEditorScreen) {
            scope.launch {
                // If settings answers with Key.INSTANCE, the calculator closes too; any other
                // answer may have changed the property, so fraction support and state are
                // reloaded.
                val result = router.navigateForResult(screen, PropertySettingsScreen(screen.sheetId, screen.propertyId, screen.elementId, null, 8, null))
                if (result == PropertySettingsScreen.Key.INSTANCE) {
                    router.close(screen)
                } else {
                    updateFractionSupported()
                    updateState()
                }
            }
        }
    }

    private fun moveCursorToPosition(position: Int) {
        pendingDecimals = ""
        // Pending decimals belong to the number before the old cursor, so they are cleared when
        // the cursor moves.
        cursorPosition = computeCursor(position, formula)
        updateState()
    }

    private fun input(part: CalculatorFormula.Part) {
        // Stays empty unless a digit is appended to a plain number, so any other key clears a
        // pending point.
        var pending = ""
        formula?.let { formula ->
            val lastPart = lastPart(formula)
            when (part) {
                is CalculatorFormula.Part.Value -> {
                    // Non-null when a value sits before the cursor; the new or merged value then
                    // replaces it, so a number typed after a reference replaces that reference.
                    val previousValue = (lastPart as? CalculatorFormula.Part.Value)?.value
                    val newPart: CalculatorFormula.Part? = when {
                        lastPart is CalculatorFormula.Part.Value
                                && lastPart.value is NumberResult
                                && part.value is NumberResult
                                && !lastPart.isReference -> {
                            // Commas are turned into points so the text can be parsed back; with
                            // "12" and pending ".0" this gives "12.0".
                            val number = NumberFormatter.instance.format((lastPart.value as NumberResult).value).replace(",", ".") + pendingDecimals
                            // at most two digits after the decimal point
                            val containsCommonSymbol = number.indexOf(".").let { it >= 0 && number.length - it >= 3 }
                            // The digit is appended to the shown text with its pending point and
                            // zeros: "12" plus pending "." plus 5 gives "12.5".
                            val newNumber = (number + (part.value as NumberResult).value.toInt())
                            val newValue = CalculatorFormula.Part.Value(NumberResult(newNumber.toDouble()))
                            // "12." plus 0 gives the value 12, so ".0" stays pending; a refused digit
                            // keeps what was pending.
                            pending = if (containsCommonSymbol) pendingDecimals else pendingDecimalsOf(newNumber)

                            if (containsCommonSymbol) null else newValue
                        }
                        lastPart is CalculatorFormula.Part.Value
                                && lastPart.value is DiceResult
                                && part.value is NumberResult -> {
                            val oldDice = (lastPart.value as DiceResult).value
                            // The typed digit is appended to the dice's value in decimal: a dice
                            // value of 2 followed by 0 becomes 20, with the count kept.
                            val value = oldDice.value * 10 + (part.value as NumberResult).value.toInt()
                            CalculatorFormula.Part.Value(DiceResult(Dice(oldDice.count, value)))
                        }
                        else -> part
                    }
                    // A null part is a refused digit: the formula is left as it was, though
                    // formulaChanged is still set and state refreshed.
                    if (newPart != null) {
                        applyParts(formula, arrayOf(newPart), replacePrevious = if (previousValue != null) 1 else 0)
                    }
                }
                is CalculatorFormula.Part.Operator -> {
                    // A binary operator typed after an operator replaces it, so "3 +" then "×"
                    // gives "3 ×"; a unary operator is inserted next to the previous one instead.
                    val replacePrevious = lastPart is CalculatorFormula.Part.Operator
                            && !part.value.isUnary()
                    applyParts(formula, arrayOf(part), replacePrevious = if (replacePrevious) 1 else 0)
                }
                is CalculatorFormula.Part.OpenBracket, is CalculatorFormula.Part.CloseBracket -> {
                    // A bracket replaces a formula that is only the number 0, such as a starting
                    // value of 0, instead of being added after it.
                    val replacePrevious = formula.parts.size == 1
                            && lastPart is CalculatorFormula.Part.Value
                            && (lastPart.value as? NumberResult)?.value == 0.0
                    applyParts(formula, arrayOf(part), replacePrevious = if (replacePrevious) 1 else 0)
                }
                else -> {}
            }
            // Set for every part type, including refused digits and parts no branch handles.
            formulaChanged = true
            pendingDecimals = pending
            updateState()
        }
        // Also set when there is no formula, so a pending point never outlives a keypress.
        pendingDecimals = pending
    }

    private fun removeLast() {
        // Backspace first drops the last pending zero or decimal point, which are shown but not yet
        // part of the number.
        if (pendingDecimals.isNotEmpty()) {
            pendingDecimals = pendingDecimals.dropLast(1)
            updateState()
            return
        }
        // A missing or empty formula leaves nothing to delete.
        val formula = formula?.takeIf { it.parts.isNotEmpty() } ?: return
        val lastPart = lastPart(formula)
        // Only plain numbers are shortened character by character; a reference is removed whole
        // because newPart stays null.
        val newPart: CalculatorFormula.Part? = if (lastPart is CalculatorFormula.Part.Value && lastPart.value is NumberResult && !lastPart.isReference) {
            val number = NumberFormatter.instance.format((lastPart.value as NumberResult).value)

            // "-5" drops to "-", which does not parse, so the part is removed; a single-character
            // number is removed outright.
            if (number.length > 1) {
                val newNumber = number.dropLast(1)
                // Dropping the last digit of "1.5" leaves "1.", and of "1.05" leaves "1.0", which
                // are kept as a pending "." or ".0" over the value 1.0.
                pendingDecimals = pendingDecimalsOf(newNumber)
                newNumber.toDoubleOrNull()?.let { CalculatorFormula.Part.Value(NumberResult(it)) }
            } else {
                null
            }
        } else if (lastPart is CalculatorFormula.Part.Value && lastPart.value is DiceResult) {
            val oldDice = (lastPart.value as DiceResult).value
            // A dice value of two or more digits loses its last digit (20 becomes 2); otherwise a
            // dice with a count above 1 turns into the plain number of its count, and any other
            // dice is removed.
            val value = oldDice.takeIf { abs(it.value) >= 10 }
                ?.let { it.copy(value = it.value / 10) }
                ?.let { CalculatorFormula.Part.Value(DiceResult(it)) }
                ?: oldDice.takeIf { it.count > 1 }
                    ?.let { CalculatorFormula.Part.Value(NumberResult(it.count.toDouble())) }

            value
        } else {
            null
        }
        // Replacing one part with an empty array deletes the part before the cursor; with one
        // element it swaps it in.
        applyParts(formula, listOfNotNull(newPart).toTypedArray(), replacePrevious = 1)
        formulaChanged = true
        updateState()
    }

    /** The end of [number] that its value's formatting does not show: "1.0" gives ".0", "12." gives ".". */
    private fun pendingDecimalsOf(number: String): String =
        number.takeIf { '.' in it }?.toDoubleOrNull()?.let { number.drop(NumberFormatter.instance.format(it).length) }.orEmpty()

    private fun addDecimalSeparator() {
        // A second decimal key while a point is already pending is ignored.
        if (pendingDecimals.isNotEmpty()) return
        val formula = formula ?: return
        val lastPart = lastPart(formula)
        if (lastPart is CalculatorFormula.Part.Value && lastPart.value is NumberResult) {
            val number = NumberFormatter.instance.format((lastPart.value as NumberResult).value)
            // A number that already shows a fraction gets no second point, but state is still
            // refreshed.
            if (!number.contains('.') && !number.contains(',')) {
                pendingDecimals = "."
                formulaChanged = true
            }
        } else {
            // With no number before the cursor, a 0 is inserted so the display reads "0.".
            val newPart = CalculatorFormula.Part.Value(NumberResult(0.0))
            applyParts(formula, arrayOf(newPart))
            pendingDecimals = "."
            formulaChanged = true
        }
        updateState()
    }

    private fun addDice() {
        val part = CalculatorFormula.Part.Operator(Operator.DICE)
        input(part)
    }

    private fun addPropertyReference() {
        scope.launch {
            // A cancelled chooser gives a null result and leaves the formula unchanged.
            val id = router.navigateForResult(screen, PropertiesScreen.ChooseScreen(screen.sheetId, screen.elementId, null, null, null, 28, null)) as Id?
                ?: return@launch
            val property = propertiesRepository.getProperty(screen.sheetId, id, screen.elementId)
            if (property != null) addProperty(property)
        }
    }

    private fun addProperty(property: PropertyWithResult) {
        val formula = formula ?: return
        // A reference replaces a value right before the cursor and is otherwise inserted.
        val replacePrevious = lastPart(formula) is CalculatorFormula.Part.Value
        applyParts(formula, arrayOf(CalculatorFormula.referenceTo(property.calculatedProperty)), replacePrevious = if (replacePrevious) 1 else 0)
        formulaChanged = true
        updateState()
    }

    private fun computeCursor(position: Int, formula: CalculatorFormula?): Int {
        val length = formula?.parts?.size ?: 0
        // Keeps the cursor within 0 and the number of parts.
        return position.coerceAtLeast(0).coerceAtMost(length)
    }

    /**
     * Splices the formula: parts before the cursor minus replacePrevious from their end, then
     * newParts, then the parts after the cursor. With [1, +, 2], cursor 3, newParts [5] and
     * replacePrevious 1 this gives [1, +, 5], and the cursor becomes 3 + 1 - 1 = 3.
     */
    private fun applyParts(formula: CalculatorFormula, newParts: Array<CalculatorFormula.Part>, replacePrevious: Int = 0) {
        val beforePrevious = cursorPosition.coerceAtMost(formula.parts.size)
        val existing = formula.parts.subList(0, beforePrevious)
        val after = formula.parts.subList(beforePrevious, formula.parts.size)
        this.formula = formula.copy(existing.dropLast(replacePrevious) + newParts + after)
        // Every edit records the full formula text as an analytics user property.
        analytics.setUserProperty("Last formula input", this.formula!!.toFormulaString(), true)
        cursorPosition = computeCursor(cursorPosition + newParts.size - replacePrevious, this.formula)
    }

    /**
     * Null when the cursor is at the start of the formula.
     */
    private fun lastPart(formula: CalculatorFormula): CalculatorFormula.Part? = formula.parts.getOrNull(cursorPosition - 1)

    /**
     * Suspends because the editor screen reloads its property from the repository first.
     */
    private suspend fun updateFractionSupported() {
        if (screen is FormulaEditorScreen) {
            currentProperty = propertiesRepository.getProperty(screen.sheetId, screen.propertyId, screen.elementId)
        }
        fractionSupported = when (screen) {
            is FormulaEditorScreen -> currentProperty?.isSupportFraction == true
            is CalculatorInputScreen -> screen.supportFraction
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun updateState() {
        val formula = formula ?: return
        val trimmed = formula.dropTrailingOperators()
        // a lone plain value is not evaluated, only longer formulas, references and errors
        val calculationResult = trimmed.takeIf {
            // More than two parts means at least a value, an operator and another part; "2 +"
            // trims to "2" and gets no result.
            it.parts.size > 2
                    || (it.parts.firstOrNull() as? CalculatorFormula.Part.Value)?.isReference == true
                    || (it.parts.firstOrNull() as? CalculatorFormula.Part.Value)?.value is ErrorResult
        }
            ?.let { calculator.calculate(it, supportDecimal = fractionSupported) }

        // Rebuilt from scratch on every call; suffix carries the pending point or zeros shown
        // after the last number.
        val newState = CalculatorState(
            name = currentProperty?.name ?: screen.title,
            elementName = currentProperty?.elementName,
            formula = formula,
            cursorPosition = cursorPosition,
            suffix = pendingDecimals,
            result = calculationResult,
            showDiscount = calculationResult is ErrorResult,
            input = this::input,
            dice = this::addDice,
            decimal = if (fractionSupported) this::addDecimalSeparator else null,
            propertyReference = this::addPropertyReference,
            delete = this::removeLast,
            settings = if (screen is FormulaEditorScreen) this::settings else null,
            editPosition = this::moveCursorToPosition,
            backPressed = this::onBackPressed
        )
        // The first non-null value here is what releases the filtered state to collectors.
        stateFlow.value = newState

    }
}
