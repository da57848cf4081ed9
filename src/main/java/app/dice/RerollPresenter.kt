package app.dice

import app.dice.RerollState.RolledDice
import app.expression.CalculationResult
import app.expression.CalculatorFormula
import app.expression.Dice
import app.expression.copy
import app.transaction.TransactionScope
import kotlinx.coroutines.CoroutineScope
import navigation.Router
import navigation.screens.RerollScreen
import presenter.BasePresenter
import kotlin.random.Random

/**
 * Shows every rolled die of the formula the dice roller hands over; a tap selects or deselects a
 * die, and reroll rolls the selected ones again, keeps the rest and returns the formula with the
 * new faces to the roller. Dice are numbered in formula order: each dice value, then each die of
 * a dice sum, face by face.
 */
class RerollPresenter(
    private val screen: RerollScreen,
    private val router: Router,
    coroutineScope: TransactionScope,
) : BasePresenter<RerollState>(), CoroutineScope by coroutineScope {

    private var dice: List<RolledDice> = terms(screen.rolledFormula).flatMap { it.values.orEmpty().map { face -> it.sides to face } }
        .mapIndexed { position, (size, face) -> RolledDice(false, position, size, face) }

    init {
        update()
    }

    private fun onDiceClick(clicked: RolledDice) {
        dice = dice.map { if (it.position == clicked.position) it.copy(!it.selected, it.position, it.size, it.result) else it }
        update()
    }

    private fun reroll() {
        val faces = dice.map { if (it.selected) Random.nextInt(1, it.size + 1) else it.result }.iterator()
        val parts = screen.rolledFormula.parts.map { part ->
            val value = (part as? CalculatorFormula.Part.Value)?.value
            when (value) {
                is CalculationResult.DiceResult -> CalculatorFormula.Part.Value(CalculationResult.DiceResult(value.value.withFaces(faces)))
                is CalculationResult.ComplexDiceSumResult -> CalculatorFormula.Part.Value(value.copy(dice = value.dice.map { it.withFaces(faces) }))
                else -> part
            }
        }
        router.postResultAndClose(screen, CalculatorFormula(parts))
    }

    private fun Dice.withFaces(faces: Iterator<Int>): Dice = copy(values = values?.map { faces.next() })

    private fun terms(formula: CalculatorFormula): List<Dice> = formula.parts.flatMap { part ->
        when (val value = (part as? CalculatorFormula.Part.Value)?.value) {
            is CalculationResult.DiceResult -> listOf(value.value)
            is CalculationResult.ComplexDiceSumResult -> value.dice
            else -> emptyList()
        }
    }

    private fun update() {
        setState(
            RerollState(
                screen.title,
                screen.rolledFormula,
                dice,
                ::onDiceClick,
                if (dice.any { it.selected }) ::reroll else null,
            )
        )
    }
}
