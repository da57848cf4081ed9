/*
 * Drives a dice-rolling screen for one or more sheet properties. On start it loads the properties,
 * either given directly or gathered from an element, keeps only the rollable ones and builds a
 * Roll for each with the formula it will roll. The callbacks placed in DiceRollerState (finish,
 * reroll, edit, increase, decrease) each run in the screen's coroutine scope, replace entries in
 * the shared rolls list and end by publishing a fresh state. Every completed roll is saved through
 * prinoRelRepository, and each save is handed the id the previous one returned.
 */
package app.dice.roller

import android.content.res.Resources
import app.dice.roller.DiceRollerState.Roll
import app.elements.ElementsRepository
import app.elements.PremiumAccount
import app.expression.CalculationResult
import app.expression.CalculationResult.NumberResult
import app.expression.Calculator
import app.expression.CalculatorFormula
import app.expression.CalculatorFormula.Part
import app.expression.Operator
import app.features.id.Id
import app.property.PropertiesRepository
import app.property.RollMode
import app.property.ScoringRule.*
import app.prinorel.PrinoRelRepository
import app.prinorel.RollResult
import app.prinorel.RollResult.SingleResult
import app.transaction.TransactionScope
import presenter.BasePresenter
import navigation.Router
import navigation.screens.CalculatorInputScreen
import navigation.screens.DiceRollerScreen
import navigation.screens.RerollScreen
import navigation.screens.PrinoRelScreen
import com.talrera.charactersheet.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DiceRollerPresenter(
    private val screen: DiceRollerScreen,
    private val repository: PropertiesRepository,
    private val calculator: Calculator,
    private val router: Router,
    private val resources: Resources,
    private val screenCoroutineScope: TransactionScope,
    private val prinoRelRepository: PrinoRelRepository,
    private val premiumStatus: PremiumAccount,
    private val elementsRepository: ElementsRepository,
) : BasePresenter<DiceRollerState>(), CoroutineScope by screenCoroutineScope {

    /**
     * Always replaced as a whole list, never mutated in place. It is first assigned inside the
     * init coroutine, and the callbacks that read it only reach the screen through the state
     * published after that assignment.
     */
    private lateinit var rolls: List<Roll>
    /**
     * Holds the id returned by the last saveRoll and passes it into the next one, so successive
     * saves from this presenter are chained. It is null until the first save.
     */
    private var currentElement: Id? = null

    init {
        launch {
            // Explicit property ids from the screen take priority, and ids are collected from
            // fromElement only when the screen gives none. If both are null, the screen gets no
            // rolls.
            val propertiesIds = screen.propertiesIds ?: screen.fromElement?.let {
                getElementProperties(it)
            }

            // Ids that getProperty cannot resolve return null and are dropped, and non-rollable
            // properties are removed before any Roll is built.
            rolls = (propertiesIds?.mapNotNull { id ->
                repository.getProperty(screen.sheetId, id, screen.fromElement)
            } ?: emptyList()).filter {
                it.isRollable
            }.let { properties ->
                val allowEdit = properties.none { it.isSupportRollEdit }

                properties.mapNotNull { property ->
                    val formulaToRoll = getFormulaToRoll(
                        property.rollMode, property.result.primaryResult, property.isSupportFraction
                    )
                    // Each roll starts unrolled, with a null result and no history. It is editable
                    // only if the property allows it and its primary result is neither an error
                    // nor a complex dice formula. multiple is true when more than one rollable
                    // property is shown.
                    val roll = Roll(
                        result = null,
                        rolledFormulas = emptyList(),
                        formulaToRoll = formulaToRoll,
                        propertyResult = property.result.primaryResult,
                        rollMode = property.rollMode,
                        title = property.name,
                        id = property.id,
                        canReroll = false,
                        editable = property.isSupportRollEdit && (property.result.primaryResult !is CalculationResult.ErrorResult && property.result.primaryResult !is CalculationResult.ComplexDiceFormulaResult),
                        supportReroll = property.isSupportReroll,
                        exploding = property.isExplodingDice,

                        supportFraction = property.isSupportFraction,
                        multiple = properties.size > 1,
                    )

                    // Rolls that can't be edited are rolled right away when no roll is editable
                    if (!property.isSupportRollEdit && allowEdit) {
                        // copyRolled also saves the roll, so automatic rolls are recorded during
                        // init.
                        roll.copyRolled()
                    } else {
                        roll
                    }
                }
            }
            // Publishes the first state only after every roll is built.
            refreshState()
        }
    }

    /**
     * A complex dice formula is unwrapped to the formula it stores, and any other result is
     * wrapped as a single-value formula.
     */
    private fun CalculationResult.toCalculation(): CalculatorFormula {
        return when (this) {
            is CalculationResult.ComplexDiceFormulaResult -> formula
            else -> CalculatorFormula(listOf(Part.Value(this)))
        }
    }

    // Reduces fully rolled dice results to a plain number
    private fun CalculationResult.collapse(): CalculationResult {
        // For example, a sum whose dice totals are 3 and 5 with a bonus of 2 collapses to
        // NumberResult(10). A sum with any die still lacking values, or a DiceResult with no
        // total, is returned unchanged.
        return when (this) {
            is CalculationResult.ComplexDiceSumResult -> {
                if (dice.all { it.values != null }) {
                    // Throws IllegalStateException if every die has values but a complex formula
                    // is still attached.
                    check(complexFormula == null) { "Incomplete calculation, shouldn't happen" }
                    val sum = dice.sumOf { it.total!! }
                    CalculationResult.NumberResult(sum + bonus)
                } else {
                    this
                }
            }

            is CalculationResult.DiceResult ->
                value.total?.let { CalculationResult.NumberResult(it) } ?: this

            else -> this
        }
    }

    /**
     * Evaluates the flattened formula using the roll's fraction and exploding settings. Pool modes
     * whose formula is a single dice value are then scored from the raw face values; every other
     * case uses the numeric value of the result, or a localized error when there is none.
     */
    private fun Roll.buildResult(formula: CalculatorFormula): RollResult {
        val result = calculator.calculate(
            formula.flattenFormulas(),
            supportFraction,
            true,
            exploding
        ).collapse()

        // This is non-null only when the formula is exactly one value part holding a DiceResult.
        // Otherwise a Pool roll falls through to the numeric branch.
        val dice = (formula.parts.singleOrNull() as? Part.Value)?.value
            ?.let { (it as? CalculationResult.DiceResult)?.value }

        return when (val rollMode = rollMode) {
            is RollMode.Pool if dice != null -> {
                // Missing face values act as an empty pool, so all counts are zero and the
                // take-best strategies give 0.0.
                val rolls = dice.values ?: emptyList()
                val sides = dice.sides
                when (rollMode.poolCalculationStrategy) {
                    // With sides 6 and rolls [1, 3, 4, 6]: failed is 1 (the 1), sixes is 1 (the
                    // 6), middle counts 2..3 and gives 1 (the 3), and upperMiddle counts 4..5 and
                    // gives 1 (the 4).
                    COUNT_CATEGORIES, COUNT_CATEGORIES_AT_LEAST_ONE -> {
                        val failed = rolls.count { it == 1 }
                        val sixes = rolls.count { it == sides }
                        val middle = rolls.count { it in 2..sides / 2 }
                        val upperMiddle = rolls.count { it > sides / 2 && it < sides }
                        RollResult.MultiDiceResult(failed, sixes, middle, upperMiddle, sides)
                    }

                    // Counts only faces equal to the die's highest side, for any die size.
                    COUNT_SIXES, COUNT_SIXES_AT_LEAST_ONE -> SingleResult(rolls.count { it == sides }
                        .toDouble())

                    // With rolls [2, 5], the zero-roll-twice strategy gives 2 when
                    // propertyResult.isFalsy is true and 5 otherwise, which pairs with the two
                    // dice substituted for a zero pool in getFormulaToRoll. An empty pool gives
                    // 0.0.
                    TAKE_BEST, TAKE_BEST_FOR_ZERO_ROLL_TWICE, TAKE_BEST_AT_LEAST_ONE -> SingleResult(
                        (if (rollMode.poolCalculationStrategy == TAKE_BEST_FOR_ZERO_ROLL_TWICE && propertyResult.isFalsy) rolls.minOrNull() else rolls.maxOrNull())
                            ?.toDouble() ?: 0.0)
                }
            }

            else -> {
                // A result with no numeric value becomes an ErrorResult carrying the localized
                // error text.
                result.numericValue()?.toDouble()?.let { SingleResult(it) } ?: RollResult.ErrorResult(
                    resources.getString(R.string.error)
                )
            }
        }
    }

    /**
     * Builds the expression that is actually rolled. SimpleRoll adds the base property's primary
     * result to the bracketed formula, Pool turns the value into a dice count of the mode's die
     * size, and any other mode evaluates the formula alone.
     */
    private suspend fun getFormulaToRoll(
        rollMode: RollMode?, formula: CalculationResult, supportFraction: Boolean,
    ): CalculationResult {
        return when (rollMode) {
            is RollMode.SimpleRoll -> {
                // If the base property is not found, the !! below throws NullPointerException.
                val baseProperty = repository.getProperty(screen.sheetId, rollMode.basePropertyId)
                calculator.calculate(
                    CalculatorFormula(
                        listOf(
                            Part.Value(baseProperty!!.result.primaryResult),
                            Part.Operator(Operator.PLUS),
                            Part.OpenBracket.INSTANCE,
                            Part.Value(formula),
                            Part.CloseBracket.INSTANCE
                        )
                    ), supportFraction
                )
            }

            is RollMode.Pool -> {
                // An empty pool is replaced by the dice count its strategy rolls instead
                val formula =
                    if (formula.numericValue()?.toLong() == 0L) {
                        // Zero is checked after truncating to Long, so 0.5 also counts as zero,
                        // while a non-numeric value is kept. For example, a zero pool with
                        // TAKE_BEST_FOR_ZERO_ROLL_TWICE and diceSize 6 becomes (2) DICE 6.
                        NumberResult(
                            when (rollMode.poolCalculationStrategy) {
                                TAKE_BEST_AT_LEAST_ONE, COUNT_CATEGORIES_AT_LEAST_ONE, COUNT_SIXES_AT_LEAST_ONE -> 1.0
                                TAKE_BEST_FOR_ZERO_ROLL_TWICE -> 2.0
                                else -> 0.0
                            }
                        )
                    } else {
                        formula
                    }

                // The brackets keep a compound count together before the DICE operator is applied.
                calculator.calculate(
                    CalculatorFormula(
                        listOf(
                            Part.OpenBracket.INSTANCE,
                            Part.Value(formula),
                            Part.CloseBracket.INSTANCE,
                            Part.Operator(Operator.DICE),
                            Part.Value(NumberResult(rollMode.diceSize.toDouble()))
                        )
                    ), supportFraction
                )
            }

            else -> calculator.calculate(
                CalculatorFormula(listOf(Part.Value(formula))), supportFraction
            )
        }
    }

    /**
     * The primary and secondary property ids, when present, come first, followed by the element's
     * other properties. distinct keeps the first occurrence of each id.
     */
    private suspend fun getElementProperties(elementId: Id): List<Id> {
        val element = elementsRepository.get(elementId)
        val properties = repository.getElementPropertiesIds(screen.sheetId, elementId)

        return (listOfNotNull(element?.primaryPropertyId, element?.secondaryPropertyId) + properties).distinct()
    }

    /**
     * Null and error values are ignored. Otherwise the roll with the same id gets the new value
     * and a recomputed formula, while its result and rolled history stay as they were.
     */
    private suspend fun changeValueToRoll(it: CalculationResult?, roll: Roll) {
        if (it == null || it is CalculationResult.ErrorResult) return

        rolls = rolls.map { currentRoll ->
            if (currentRoll.id == roll.id) {
                currentRoll.copy(
                    formulaToRoll = getFormulaToRoll(
                        currentRoll.rollMode, it, currentRoll.supportFraction
                    ), propertyResult = it
                )
            } else {
                currentRoll
            }
        }
        refreshState()
    }

    /**
     * Subtracts 1 through the calculator, so 3 becomes 2, and hands the outcome to
     * changeValueToRoll.
     */
    private fun decrease(roll: Roll) {
        launch {
            changeValueToRoll(
                calculator.calculate(
                    CalculatorFormula(
                        listOf(
                            Part.Value(roll.propertyResult),
                            Part.Operator(Operator.MINUS),
                            Part.Value(NumberResult(1.0))
                        )
                    ), roll.supportFraction
                ), roll
            )
        }
    }

    /**
     * Adds 1 through the calculator, so 3 becomes 4, with the same handling as decrease.
     */
    private fun increase(roll: Roll) {
        launch {
            changeValueToRoll(
                calculator.calculate(
                    CalculatorFormula(
                        listOf(
                            Part.Value(roll.propertyResult),
                            Part.Operator(Operator.PLUS),
                            Part.Value(NumberResult(1.0))
                        )
                    ), roll.supportFraction
                ), roll
            )
        }
    }

    /**
     * Rolls the formula with the exploding flag applied, saves it and appends it to the history.
     * Reroll is offered only if the roll supports it and the rolled formula contains some kind of
     * dice value.
     */
    private suspend fun Roll.copyRolled(): Roll {
        val calculation =
            formulaToRoll.toCalculation().withFlag(exploding).flattenFormulas()
        val result = buildResult(calculation)
        currentElement = prinoRelRepository.saveRoll(
            currentElement,
            screen.sheetId,
            screen.fromElement,
            id,
            calculation,
            formulaToRoll.toCalculation()
        )

        return copy(
            result = result,
            rolledFormulas = rolledFormulas + calculation,
            canReroll = supportReroll && calculation.parts.any {
                it is Part.Value &&
                        (it.value is CalculationResult.DiceResult ||
                                it.value is CalculationResult.ComplexDiceSumResult || it.value is CalculationResult.ComplexDiceFormulaResult)
            })
    }

    /**
     * Opens calculator input seeded with the roll's current value and applies whatever it returns
     * through changeValueToRoll.
     */
    private fun editRoll(roll: Roll) {
        launch {
            changeValueToRoll(router.navigateForResult(
                screen,
                screen = CalculatorInputScreen(
                    roll.title,
                    screen.sheetId,
                    roll.propertyResult, null,
                    roll.supportFraction, null, 40, null
                )
            ), roll)
        }
    }

    /**
     * A null target means every roll that has no result yet.
     */
    private fun finishAllRolls() {
        finishRoll(null)
    }

    private fun finishRoll(roll: Roll?) {
        launch {
            // The targets are chosen once and rolled one after another, so saves happen in list
            // order. Only rolls without a result are picked, so a second call does not roll them
            // again.
            rolls.filter { (roll == null || it == roll) && it.result == null }.forEach { target ->
                val rolled = target.copyRolled()
                rolls = rolls.map { if (it.id == target.id) rolled else it }
            }
            refreshState()
        }
    }

    /**
     * Does nothing until the roll has at least one rolled formula. Exploding rolls are rolled
     * again from scratch, while other rolls get a new formula from the reroll screen, and a null
     * answer returns without refreshing the state.
     */
    private fun reroll(roll: Roll) {
        roll.rolledFormulas.lastOrNull()?.let { last ->
            launch {
                if (roll.exploding) {
                    rolls = rolls.map {
                        if (it.id == roll.id) {
                            it.copyRolled()
                        } else {
                            it
                        }
                    }
                } else {
                    val next =
                        router.navigateForResult<CalculatorFormula, RerollScreen>(
                            screen,
                            screen = RerollScreen(roll.title, last, null, 4, null)
                        )
                            ?: return@launch

                    rolls = rolls.map {
                        if (it.id == roll.id) {
                            // The new formula is saved alongside the roll's original formula.
                            currentElement = prinoRelRepository.saveRoll(
                                currentElement,
                                screen.sheetId,
                                screen.fromElement,
                                it.id,
                                next,
                                roll.formulaToRoll.toCalculation()
                            )
                            // The result is rebuilt from the returned formula and appended to the
                            // history, and canReroll is kept unchanged.
                            it.copy(
                                result = it.buildResult(next),
                                rolledFormulas = it.rolledFormulas + next
                            )
                        } else {
                            it
                        }
                    }
                }
                refreshState()
            }
        }
    }

    /**
     * Opens the calculator titled with the calculator string and seeded with the clicked value.
     */
    private fun onResultClick(roll: Roll, value: Double) {
        router.navigateTo(
            CalculatorInputScreen(
                resources.getString(R.string.calculator),
                screen.sheetId, NumberResult(value), null,
                roll.supportFraction, null, 40, null
            )
        )
    }

    private fun openHistory() {
        router.navigateTo(PrinoRelScreen(screen.sheetId, null, 2, null))
    }

    /**
     * Finish-all is offered only while some roll is still unrolled, and history is offered only to
     * premium accounts.
     */
    private fun refreshState() {
        setState(
            DiceRollerState(
                rolls,
                ::onResultClick,
                ::finishRoll,
                if (rolls.any { it.result == null }) ::finishAllRolls else null,
                ::reroll,
                ::editRoll,
                ::increase,
                ::decrease,
                if (premiumStatus.isPremium) ::openHistory else null
            )
        )
    }
}
