/*
 * Shows a reroll screen driven by RerollState: the toolbar title, a list whose first row is the
 * formula and whose other rows are dice tiles, and a reroll button. Each render pushes the whole
 * item list into the adapter again and shows the button only when the state offers a reroll
 * action. Button and dice clicks are forwarded to callbacks on the current state, so they act on
 * whatever state was rendered last. The adapter is attached to the list on the first render only.
 */
package app.dice

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.binding.ItemDiceRerollBinding
import app.binding.ItemDiceRerollHeaderBinding
import app.binding.ScreenRerollBinding
import app.expression.CalculatorFormula
import binding.BindingInflater
import presenter.StateEmitter
import app.ui.FlexAdapters.builder
import com.talrera.charactersheet.R
import com.talrera.mvp.state.StateView
import dice.format.DescriptionFormatter

class RerollView(
    stateEmitter: StateEmitter<RerollState>,
    inflater: BindingInflater,
    lifecycle: Lifecycle
) : StateView<RerollState>(stateEmitter, lifecycle) {

    //region Setup

    private val binding = inflater.inflateBinding(ScreenRerollBinding::inflate)

    /**
     * Two row types share one adapter: a CalculatorFormula row showing the formatted formula and
     * RolledDice tiles keyed by intialPosition(). The keys keep a die identified across renders
     * even when its result or selection changes.
     */
    private val adapter = builder()
        .itemBinder<CalculatorFormula>()
        .addView(ItemDiceRerollHeaderBinding::inflate, binder = {
            formula.text = DescriptionFormatter.instance.formatFormula(it)
        })
        .itemBinder<RerollState.RolledDice>()
        .withKey { it.intialPosition() }
        .addView(ItemDiceRerollBinding::inflate, onClick = ::onDiceClick, span = 4, binder = {

            result.text = it.result.toString()

            space.backgroundTintList = ContextCompat.getColorStateList(
                result.context,
                if (it.selected) R.color.colorPrimary
                else R.color.reroll_dice_disabled_color
            )

            header.isGone = true

            val resultParams = (result.layoutParams as ConstraintLayout.LayoutParams)

            when (it.size) {
                // Each known die size picks its own drawable and sets the result label's V, W and
                // H layout fractions to suit that shape. For example, a d8 gets 0.4, 0.45 and 0.39
                // with the d8 drawable.
                4 -> {
                    resultParams.V = 0.5f
                    resultParams.W = 0.6f
                    resultParams.H = 0.7f
                    space.setBackgroundResource(R.drawable.d4)
                }

                8 -> {
                    resultParams.V = 0.4f
                    resultParams.W = 0.45f
                    resultParams.H = 0.39f
                    space.setBackgroundResource(R.drawable.d8)
                }

                10 -> {
                    resultParams.V = 0.28f
                    resultParams.W = 0.32f
                    resultParams.H = 0.32f
                    space.setBackgroundResource(R.drawable.d10)
                }
                12 -> {
                    resultParams.V = 0.25f
                    resultParams.W = 0.35f
                    resultParams.H = 0.48f
                    space.setBackgroundResource(R.drawable.d12)
                }
                20 -> {
                    resultParams.V = .3f
                    resultParams.W = .25f
                    resultParams.H = 0.56f
                    space.setBackgroundResource(R.drawable.d20)
                }
                else -> {
                    // Any other size, 6 included, is drawn on the d6 shape. The header was hidden
                    // just before the when, so only this branch can show it, and it does so for
                    // non-6 sizes. A d7, for example, gets the label "d7".
                    resultParams.V = 0.7f
                    resultParams.W = 0.7f
                    resultParams.H = 0.5f
                    space.setBackgroundResource(R.drawable.d6)
                    header.isGone = it.size == 6
                    header.text = "d${it.size}"
                }
            }

        })
        .build()

    init {
        binding.reroll.setOnClickListener {
            // A click before the first state arrives, or while the state has no reroll action,
            // does nothing. render also hides the button in the second case.
            state?.reroll?.invoke()
        }
    }

    private fun onDiceClick(itemBinding: ViewBinding, dice: RerollState.RolledDice) {
        // The state decides what a dice click means, for example toggling the die's selected flag
        // that drives the tint in the binder.
        state?.onDiceClick?.invoke(dice)
    }
    
    //endregion

    override fun render(state: RerollState): Unit = with(binding) {

        toolbar.title = state.title

        // The formula is always item 0, followed by the dice in the state's order.
        adapter.setItems(listOf(state.formula) + state.dice)

        reroll.isVisible = state.reroll != null

        // Assigning the adapter only once stops each render from resetting the list; later renders
        // just replace its items.
        if (list.adapter != adapter) {
            list.adapter = adapter
        }
    }


}
