/*
 * Renders a screen for editing a property override: the property to replace, the property that
 * replaces it, the condition that activates it, and the bonuses that apply. A StateEmitter feeds
 * PropertyOverrideState into render, which fills the header texts and rebuilds the adapter's item
 * list. Every click handler reads the most recently rendered state and calls its nullable
 * callbacks, so a missing callback turns that control into a no-op. Three wrapper types let one
 * row layout be bound with different titles and actions. A back press is held while the state
 * reports unsaved changes, and a dialog offers to save or leave.
 */
package app.propertyoverride

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import binding.BindingInflater
import app.bonuses.Bonus
import app.dialog2.DialogController
import app.elementdetails.BonusViewHolder
import app.expression.CalculationResult
import app.menu.HeaderItem
import app.menu.HeaderViewHolder
import app.property.PropertyWithResult
import presenter.StateEmitter
import app.ui.FlexAdapters
import app.ui.createBinder
import app.ui.itemBinder
import app.util.DividerDecoration
import com.google.android.material.appbar.AppBarLayout
import com.talrera.charactersheet.R
import app.binding.ItemHeaderBinding
import app.binding.SimpleRowBinding as ItemSimpleRowBinding
import app.binding.ItemTextButtonBinding
import app.binding.PropertySelectionItemBinding
import app.binding.ScreenPropertyOverrideBinding
import com.talrera.mvp.state.StateView
import dice.format.DescriptionFormatter
import dice.format.FormulaSerializer
import navigation.BackPressHandler

class PropertyOverrideView(
    stateEmitter: StateEmitter<PropertyOverrideState>,
    inflater: BindingInflater,
    private val activity: Activity,
    private val resources: Resources,
    lifecycle: LifecycleOwner,
    private val dialogHelper: DialogController
) : StateView<PropertyOverrideState>(stateEmitter, lifecycle.lifecycle), BackPressHandler {

    private val binding = inflater.inflate(ScreenPropertyOverrideBinding::inflate)
    /**
     * The Replacement, Original and Condition binders share one layout and one row-filling method
     * and differ only in title and callbacks. Each lambda reads state when it runs rather than
     * when it is created, so it always uses the latest rendered state.
     */
    private val adapter = FlexAdapters.builder()
        .itemBinder<Replacement> {
            createBinder(PropertySelectionItemBinding::inflate,
                { _, _ -> state?.replacementItemClick?.invoke() },
                { binding ->
                    binding.title.setText(R.string.replace_with_property)
                    binding.container.setOnClickListener {
                        state?.replacementSelectClick?.invoke()
                    }
                },
                { binding, item ->
                    bindPropertyRow(binding, item.property)
                })
        }
        .itemBinder<Original> {
            createBinder(PropertySelectionItemBinding::inflate,
                { _, _ -> state?.originalItemClick?.invoke() },
                { binding ->
                    binding.title.setText(R.string.property_to_replace)
                    binding.container.setOnClickListener {
                        state?.originalSelectClick?.invoke()
                    }
                },
                { binding, item ->
                    bindPropertyRow(binding, item.property)
                })
        }
        .itemBinder<Condition> {
            createBinder(PropertySelectionItemBinding::inflate,
                { _, _ -> state?.conditionItemClick?.invoke() },
                { binding ->
                    binding.title.setText(R.string.activate_when)
                    binding.container.setOnClickListener {
                        state?.conditionSelectClick?.invoke()
                    }
                },
                { binding, item ->
                    bindPropertyRow(binding, item.property)
                })
        }
        .itemBinder<ElementButton> {
            createBinder(ItemTextButtonBinding::inflate,
                innerBind = { binding ->
                    binding.button.setOnClickListener {
                        state?.elementInfoClick?.invoke()
                    }
                    binding.button.setIconResource(R.drawable.ic_info_outline)
                },
                bindOrNull = { binding, item ->
                    binding.button.text = resources.getString(R.string.element_info_label, item.elementName)
                })
        }
        .itemBinder<HeaderItem>(withKey = { label }) {
            createBinder(ItemHeaderBinding::inflate, ::HeaderViewHolder)
        }
        .itemBinder<Bonus>(withKey = { id }) {
            createBinder(ItemSimpleRowBinding::inflate) {
                BonusViewHolder(it, true, ::onBonusClick, null)
            }
        }
        .build()

    init {
        binding.back.setOnClickListener {
            onBackClick(it)
        }
        binding.save.setOnClickListener {
            onSaveClick(it)
        }
        binding.delete.setOnClickListener {
            onDeleteClick(it)
        }
        // Dividers are drawn only around the three property rows and the bonus rows, not around
        // the element button or the header.
        binding.recyclerView.addItemDecoration(
            DividerDecoration.Factory.createForItems(activity,
                Replacement::class,
                Original::class,
                Condition::class,
                Bonus::class
            )
        )
        binding.appBar.addOnOffsetChangedListener { layout, i ->
            onAppBarOffset(layout, i)
        }
    }

    /**
     * The back button goes through the activity's back handling instead of finishing directly, so
     * the same unsaved-changes path applies.
     */
    private fun onBackClick(@Suppress("UNUSED_PARAMETER") it: View) = activity.onBackPressed()
    private fun onSaveClick(@Suppress("UNUSED_PARAMETER") it: View) = state?.saveClick?.invoke()
    private fun onDeleteClick(@Suppress("UNUSED_PARAMETER") it: View) = state?.deleteClick?.invoke()

    // Moves the header animation along with how far the app bar is collapsed.
    private fun onAppBarOffset(appBar: AppBarLayout?, i: Int) {
        // The app bar offset is 0 when fully expanded and grows more negative as it collapses, so
        // negating it gives a 0..1 fraction. For example, an offset of -100 with a scroll range of
        // 200 gives a progress of 0.5. The !! throws if the listener is ever called with a null
        // layout.
        binding.header.setProgress(-i / appBar!!.totalScrollRange.toFloat())
    }

    // Shows the calculated value next to the name unless the calculation failed.
    private fun formatPropertyLabel(property: PropertyWithResult): String {
        // The extension property result reads primaryResult, so an error anywhere else in the
        // PropertyResult still gets a value shown. For example, a working property gives a label
        // like "Strength = 14", while an error result gives the bare qualified name.
        val result = property.result?.let {
            if (it.result is CalculationResult.ErrorResult) {
                null
            } else {
                it
            }
        }
        return if (result != null) {
            "${property.qualifiedName} = ${FormulaSerializer.serialize(result.primaryResult)}"
        } else {
            property.qualifiedName
        }
    }

    /**
     * The dialog's save button triggers the same saveClick as the toolbar save button.
     */
    private fun onSaveConfirmed(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        state?.saveClick?.invoke()
    }

    private fun onLeaveConfirmed(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        state?.leaveAction?.invoke()
    }

    private fun onBonusClick(bonus: Bonus) {
        state?.bonusClick?.invoke(bonus)
    }

    private fun bindPropertyRow(binding: PropertySelectionItemBinding, property: PropertyWithResult?) {
        // Visibility depends on the text rather than on the error's presence, so an error with a
        // blank reason also hides the line. A null property clears the error and shows the "select
        // property" prompt as its value.
        val error = (property?.result?.result as? CalculationResult.ErrorResult)
        binding.error.text = error?.reason
        binding.error.visibility = if (binding.error.text?.isNotBlank() == true) View.VISIBLE else View.GONE
        binding.value.text = property?.let(::formatPropertyLabel) ?: resources.getString(R.string.select_property)
    }

    /**
     * Returning true consumes the back press while the dialog decides; returning false lets the
     * caller handle back normally. The check is on the latest state, so with no rendered state yet
     * the press is never held.
     */
    override fun onBackPressed(): Boolean {
        if (state?.hasUnsavedChanges == true) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.unsaved_data_will_be_lost)
                .setPositiveButton(R.string.save, ::onSaveConfirmed)
                .setNegativeButton(R.string.leave) { dialog, which ->
                    onLeaveConfirmed(dialog, which)
                }
                .show()
            return true
        } else {
            return false
        }
    }

    override fun render(state: PropertyOverrideState) {
        binding.title.text = state.elementName
        val originalProperty = state.properties.original
        // The subtitle names the original property when one is chosen; otherwise it reads as a new
        // replacement.
        binding.subtitle.text = originalProperty?.name?.let {
            resources.getString(R.string.property_replacement, it)
        } ?: resources.getString(R.string.new_replacement)
        val replacement = state.properties.replacement
        // Either side falls back to "?" when it is missing or its result is an error, so the
        // summary never shows an error value.
        binding.value.text = resources.getString(R.string.override_from_to,
            originalProperty?.takeIf { it.result?.result !is CalculationResult.ErrorResult }
                ?.let { DescriptionFormatter.formatProperty(it, false) } ?: "?",
            replacement?.takeIf { it.result?.result !is CalculationResult.ErrorResult }
                ?.let { DescriptionFormatter.formatProperty(it, false) } ?: "?")

        // A failing replacement's full description takes priority over the multiple-replacements
        // warning. If neither applies, the error line is hidden.
        val error = replacement?.takeIf { it.result?.result is CalculationResult.ErrorResult }?.let {
            DescriptionFormatter.formatProperty(it)
        } ?: if (state.properties.isMultipleReplacements) resources.getString(R.string.only_one_active_replacement_supported) else null
        binding.errorDescription.text = error
        binding.errorDescription.visibility = if (binding.errorDescription.text?.isNotBlank() == true) View.VISIBLE else View.GONE

        // This line appears only when the replacement's result without bonuses differs from its
        // current result and an original exists to name. Equal values, a missing value, or no
        // original all leave it blank, which hides it.
        val withoutBonusesText = replacement
            ?.let {
                it.resultWithoutBonuses.takeIf {
                    it != null && it.result != replacement.result?.result
                }
            }
            ?.let { withoutBonuses ->
                originalProperty?.let {
                    resources.getString(R.string.without_bonuses_to, it.qualifiedName,
                        DescriptionFormatter.formatPropertyValue(withoutBonuses, false))
                }
            }
        binding.withoutBonuses.text = withoutBonusesText
        binding.withoutBonuses.visibility = if (binding.withoutBonuses.text?.isNotBlank() == true) View.VISIBLE else View.GONE
        // Delete becomes INVISIBLE and keeps its place in the layout, while save becomes GONE and
        // frees its space.
        binding.delete.visibility = if (state.deleteClick != null) View.VISIBLE else View.INVISIBLE
        binding.save.visibility = if (state.saveClick != null) View.VISIBLE else View.GONE
        // The rows follow a fixed order. The element button appears only when elementInfoClick is
        // set. The original, replacement and condition rows are always present, even when their
        // property is null, so they show the selection prompt. The header appears only when there
        // are bonuses, followed by each bonus.
        adapter.items = listOfNotNull(
            state.elementName.takeIf { state.elementInfoClick != null }?.let { ElementButton(it) },
            Original(originalProperty),
            Replacement(replacement),
            Condition(state.properties.condition),
            if (state.bonuses.isNotEmpty())
                HeaderItem(resources.getString(R.string.bonuses_to_property, originalProperty?.name)) else null,
            *state.bonuses.toTypedArray()
        )
        // The adapter is attached on the first render only, so later renders just replace its
        // items instead of resetting the list.
        if (binding.recyclerView.adapter != adapter) {
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Wraps the element name so the adapter can pick the button binder by type.
     */
    data class ElementButton(val elementName: String)

    /** A property's shown result: a counter's current value, else its calculated result. */
    private val PropertyWithResult.PropertyResult.result get() = primaryResult
    /**
     * The three wrappers hold the same PropertyWithResult type, and each exists only so the
     * adapter can choose a different binder and click callbacks for each row.
     */
    data class Original(val property: PropertyWithResult?)
    data class Replacement(val property: PropertyWithResult?)
    data class Condition(val property: PropertyWithResult?)
}
