/*
 * Draws one BonusDetailsState at a time and turns taps into calls on that state's callbacks.
 * render rebuilds every visible part from the state it is given. The listeners are installed once
 * at construction and look up the state current at tap time. The matching-rule popup is the only
 * choice made locally; its result still leaves through a state callback.
 */
package app.bonus.details

import android.app.Activity
import android.content.res.Resources
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.binding.ScreenBonusDetailsBinding
import app.property.OverrideSelection
import app.property.PropertyWithResult
import binding.BindingInflater
import bonusdetails.BonusDetailsState
import com.talrera.charactersheet.R
import com.talrera.mvp.state.StateView
import presenter.StateEmitter

/**
 * The bonus details screen: the bonus's target, value, condition and type, each opened by a tap
 * on its row and chosen anew with its button, the rule for bonuses of the same type on the target
 * and the other bonuses of that type. Every tap goes to the callback of the state shown; a null
 * callback hides its button.
 */
class BonusDetailsView(
    stateEmitter: StateEmitter<BonusDetailsState>,
    inflater: BindingInflater,
    private val activity: Activity,
    private val resources: Resources,
    lifecycle: Lifecycle,
) : StateView<BonusDetailsState>(stateEmitter, lifecycle) {
    /**
     * Declared before init, so the binding is inflated before the listeners below are attached.
     */
    private val binding = inflater.inflateBinding(ScreenBonusDetailsBinding::inflate)

    init {
        // Each listener reads state when tapped, not when it is set, so taps reach the callbacks
        // of the latest state. When state or the callback is null, the tap does nothing.
        binding.toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        binding.target.setOnClickListener { state?.onTargetPropertyClick?.invoke() }
        binding.targetEdit.setOnClickListener { state?.onTargetPropertyEditClick?.invoke() }
        binding.value.setOnClickListener { state?.onValuePropertyClick?.invoke() }
        binding.valueEdit.setOnClickListener { state?.onValuePropertyEditClick?.invoke() }
        binding.condition.setOnClickListener { state?.onConditionPropertyClick?.invoke() }
        binding.conditionEdit.setOnClickListener { state?.onConditionPropertyEditClick?.invoke() }
        binding.conditionReset.setOnClickListener { state?.onConditionPropertyResetClick?.invoke() }
        binding.type.setOnClickListener { state?.onTypeClick?.invoke() }
        // This row opens a local popup instead of calling a state callback directly.
        binding.matchingRule.setOnClickListener { showMatchingRules() }
        binding.goToElement.setOnClickListener { state?.goToElement?.invoke() }
        binding.save.setOnClickListener { state?.onSaveClick?.invoke() }
        binding.delete.setOnClickListener { state?.onDeleteClick?.invoke() }
    }

    private fun showMatchingRules() {
        // The popup is anchored to the matchingRule button. It has one item per OverrideSelection
        // constant, in declaration order, titled by the constant's name. Tapping an item passes
        // that constant to onMatchingBonusTypeChange, and returning true marks the click as
        // handled.
        val popup = PopupMenu(activity, binding.matchingRule)
        OverrideSelection.values().forEach { rule ->
            popup.menu.add(rule.name).setOnMenuItemClickListener {
                state?.onMatchingBonusTypeChange?.invoke(rule)
                true
            }
        }
        popup.show()
    }

    /**
     * Uses qualifiedName, or the select_property text when no property is chosen.
     */
    private fun label(property: PropertyWithResult?) =
        property?.qualifiedName ?: resources.getString(R.string.select_property)

    override fun render(state: BonusDetailsState) {
        binding.toolbar.title = state.title
        binding.target.text = label(state.targetProperty)
        binding.value.text = label(state.valueProperty)
        binding.condition.text = label(state.conditionProperty)
        // The reset button shows only when the state offers a reset callback.
        binding.conditionReset.isVisible = state.onConditionPropertyResetClick != null
        // A present type fills the bonus_type format string; a null type falls back to
        // no_bonus_type.
        binding.type.text = state.type?.let { resources.getString(R.string.bonus_type, it) }
            ?: resources.getString(R.string.no_bonus_type)
        // The rule row is hidden when no rule is set, though its text is still formatted, with a
        // null name. It is disabled when there is no change callback.
        binding.matchingRule.isVisible = state.matchingBonusType != null
        binding.matchingRule.text = resources.getString(R.string.on_matching_bonus_type, state.matchingBonusType?.name)
        binding.matchingRule.isEnabled = state.onMatchingBonusTypeChange != null
        // The conflicts list is cleared and rebuilt on every render, so rows from an earlier state
        // never remain. Each row reads "element: value". For example, a bonus from Ring with no
        // value property shows "Ring: " followed by the select_property text.
        binding.conflicts.removeAllViews()
        state.conflictingBonuses.forEach { bonus ->
            binding.conflicts.addView(TextView(activity).apply {
                text = "${bonus.elementName}: ${label(bonus.valueProperty)}"
                // The bonus is captured from this render, but the callback is looked up on the
                // view's current state at tap time.
                setOnClickListener { this@BonusDetailsView.state?.onConflictingBonusClick?.invoke(bonus) }
            })
        }
        // The goToElement, save and delete buttons each show only when the state supplies their
        // callback.
        binding.goToElement.isVisible = state.goToElement != null
        binding.save.isVisible = state.onSaveClick != null
        binding.delete.isVisible = state.onDeleteClick != null
    }
}
