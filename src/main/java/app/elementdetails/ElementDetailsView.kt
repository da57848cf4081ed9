/*
 * Shows the details of one element from ElementDetailsState and sends user actions back through
 * callbacks held in that state. The constructor inflates the screen and builds an adapter that
 * maps five item types (overrides, descriptions, headers, properties, bonuses) to view holders,
 * and init wires the buttons and app-bar listeners. Each render call fills the collapsing header,
 * sets which controls are visible, then submits a flat list of section headers followed by their
 * items. Handlers read the current state when tapped, so while state is null they do nothing.
 */
package app.elementdetails

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.ItemElementDescriptionBinding
import app.binding.ItemHeaderBinding
import app.binding.SimpleRowBinding
import app.binding.ScreenElementDetailsBinding
import app.bonuses.Bonus
import app.dialog2.DialogController
import binding.BindingInflater
import app.menu.HeaderItem
import app.menu.HeaderViewHolder
import app.menu.ItemViewHolder
import app.override.PropertyOverride
import app.property.PropertyWithResult
import presenter.StateEmitter
import app.ui.FlexAdapters
import app.util.DividerDecoration
import util.RecyclerSetup
import com.google.android.material.appbar.AppBarLayout
import com.talrera.charactersheet.R
import com.talrera.mvp.state.StateView
import dice.format.DescriptionFormatter
import dice.format.FormulaSerializer
import kotlin.math.abs

class ElementDetailsView(
    inflater: BindingInflater,
    stateEmitter: StateEmitter<ElementDetailsState>,
    activity: Activity,
    private val resources: Resources,
    lifecycle: Lifecycle,
    private val dialogHelper: DialogController
) : StateView<ElementDetailsState>(stateEmitter, lifecycle) {

    private val binding = inflater.inflateBinding(ScreenElementDetailsBinding::inflate)
    /**
     * Holder callbacks look up state at tap time rather than when the adapter is built, so they
     * always use the callbacks from the latest render.
     */
    private val adapter =
        FlexAdapters
            .builder()
            .ItemBinder(PropertyOverride::class).withId({ it.id })
            .withHolder { i, p -> OverrideViewHolder(SimpleRowBinding.inflate(i, p, false), { onOverrideClick(it) }, null, true) }
            .ItemBinder(ElementDescription::class).withId({ it.name })
            .withHolder { i, p ->
                ElementViewHolder(ItemElementDescriptionBinding.inflate(i, p, false)) {
                    when (it.type) {
                        // Short info is edited in place through a text dialog prefilled with the
                        // current value, or an empty string when it is null, and the entered text
                        // goes to changeShortInfo.
                        ElementDescription.DescriptionType.SHORT -> dialogHelper.showNameInput(
                            resources.getString(R.string.short_info),
                            state?.info?.shortInfo ?: "", 8193,
                            { text: String -> state?.changeShortInfo?.invoke(text) }
                        )
                        // The full description is not edited here; the state's editDescription
                        // callback handles it.
                        ElementDescription.DescriptionType.FULL -> state?.editDescription?.invoke()
                    }
                }
            }
            .ItemBinder(HeaderItem::class).withId({ it.label })
            .withHolder { i, p -> HeaderViewHolder(ItemHeaderBinding.inflate(i, p, false)) }
            .ItemBinder(PropertyWithResult::class).withId({ it.id })
            .withHolder { i, p -> ItemViewHolder(SimpleRowBinding.inflate(i, p, false), false, { state?.onPropertyClick?.invoke(it) }, null, { property, checked -> onCheckedChanged(property, checked) }, { onIncrement(it) }, { onDecrement(it) }) }
            .ItemBinder(Bonus::class).withId({ it.id })
            .withHolder { i, p -> BonusViewHolder(SimpleRowBinding.inflate(i, p, false), false, { bonus -> state?.onBonusClick?.invoke(bonus) }, null) }
            .build()

    /**
     * Headers are built once from string resources and reused on every render instead of being
     * recreated.
     */
    private val propertiesHeader = HeaderItem(resources.getString(R.string.properties), null, null)
    private val shortInfoHeader = HeaderItem(resources.getString(R.string.short_info), null, null)
    private val descriptionHeader = HeaderItem(resources.getString(R.string.description), null, null)
    private val bonusesHeader = HeaderItem(resources.getString(R.string.bonuses), null, null)
    private val replacementsHeader = HeaderItem(resources.getString(R.string.replacements), null, null)

    init {
        RecyclerSetup.setup(binding.list)
        // BonusViewHolder and ItemViewHolder are the holder classes the divider decoration is
        // created for, using the one_padding dimension.
        binding.list.addItemDecoration(DividerDecoration.Companion.createForHolders(activity, arrayOf(BonusViewHolder::class, ItemViewHolder::class), R.dimen.one_padding))
        // The back button ends in navigateUp, while both the settings button and emptyEdit end in
        // onSettingsClick.
        binding.back.setOnClickListener(::onEditClick)
        binding.settings.setOnClickListener(::onDeleteClick)
        binding.roll.setOnClickListener(::onRollClick)
        binding.rollAppBar.setOnClickListener(::onRollAppBarClick)
        binding.emptyEdit.setOnClickListener(::onShareClick)
        binding.header.addOnLayoutChangeListener(::updatePivot)
        binding.appBar.addOnOffsetChangedListener(::onOffsetChanged)
        binding.add.setOnClickListener(::onAddClick)
        binding.subtract.setOnClickListener(::onSubtractClick)
        binding.reset.setOnClickListener(::onResetClick)
        binding.value.setOnClickListener(::onBonusClick)
    }

    override fun render(state: ElementDetailsState) {
        binding.title.text = state.info.name
        // The subtitle repeats the header property's name only when it differs from the element
        // name; otherwise it is set to null.
        binding.subtitle.text = state.headerProperty?.name.takeIf { it != state.info.name }
        binding.value.text = state.headerProperty?.let { DescriptionFormatter.instance.formatProperty(it, false, false) }

        // The result without bonuses is shown only when its serialized primary result differs from
        // the full result's. For example, "1d20+3" against "1d20+5" shows the label, while equal
        // strings or a missing header property give null.
        val resultWithoutBonuses = state.headerProperty?.resultWithoutBonuses?.let { FormulaSerializer.serialize(it.primaryResult) }.takeIf { it != state.headerProperty?.result?.let { FormulaSerializer.serialize(it.primaryResult) } }
        binding.withoutBonuses.visibility = if (resultWithoutBonuses != null) View.VISIBLE else View.GONE
        // Text is set only when there is a value, since the view is hidden otherwise.
        if (resultWithoutBonuses != null) binding.withoutBonuses.text = resources.getString(R.string.result_witout_bonuses, resultWithoutBonuses)
        binding.header.visibility = if (state.headerProperty != null) View.VISIBLE else View.GONE
        // Add and subtract are shown or hidden together, both keyed on incrementDecrementSupport.
        binding.add.visibility = if (state.headerProperty?.incrementDecrementSupport != null) View.VISIBLE else View.GONE
        binding.subtract.visibility = if (state.headerProperty?.incrementDecrementSupport != null) View.VISIBLE else View.GONE
        binding.reset.visibility = if (state.resetHeaderProperty != null) View.VISIBLE else View.GONE
        // Exactly one roll button appears when rolling is available: the app-bar one if a header
        // property is shown, the standalone one otherwise. Both call the same onRollClick.
        binding.rollAppBar.visibility = if (state.onRollClick != null && state.headerProperty != null) View.VISIBLE else View.GONE
        binding.roll.visibility = if (state.onRollClick != null && state.headerProperty == null) View.VISIBLE else View.GONE
        // The empty stub appears only when every list section is empty and there is no header
        // property either.
        binding.emptyStub.visibility = if (state.properties.isEmpty() && state.bonuses.isEmpty() && state.propertiesOverrides.isEmpty() && state.info.shortInfo.isNullOrBlank() && state.info.description.isNullOrBlank() && state.headerProperty == null) View.VISIBLE else View.GONE
        // Each section header is shown only when its section has content
        adapter.submit(
            listOfNotNull<Any>(
                propertiesHeader.takeIf { !state.properties.isEmpty() },
                *state.properties.toTypedArray(),
                replacementsHeader.takeIf { !state.propertiesOverrides.isEmpty() },
                *state.propertiesOverrides.toTypedArray(),
                bonusesHeader.takeIf { !state.bonuses.isEmpty() },
                *state.bonuses.toTypedArray(),
                shortInfoHeader.takeIf { !state.info.shortInfo.isNullOrBlank() },
                state.info.shortInfo?.takeIf { it.isNotBlank() }?.let { ElementDescription(it, ElementDescription.DescriptionType.SHORT) },
                descriptionHeader.takeIf { state.info.description.isNotBlank() },
                state.info.description.takeIf { it.isNotBlank() }?.let { ElementDescription(it, ElementDescription.DescriptionType.FULL) }
            )
        )
        // The adapter is attached after the first submit, and the check keeps later renders from
        // setting it on the list again.
        if (binding.list.adapter != adapter) binding.list.adapter = adapter
    }

    /**
     * The header's add button reuses the row-level onIncrement callback and passes the header
     * property.
     */
    private fun onAddClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // State is read once into a local, so the null check and the call use the same header
        // property; without one, the tap is ignored.
        val props = state?.headerProperty
        if (props != null) state?.onIncrement?.invoke(props)
    }

    /**
     * Forwards a row's checkbox change to the state's callback.
     */
    private fun onCheckedChanged(property: PropertyWithResult, checked: Boolean) {
        state?.onCheckedChanged?.invoke(property, checked)
    }

    /**
     * Forwards a row's decrement to the state's callback.
     */
    private fun onDecrement(property: PropertyWithResult) {
        state?.onDecrement?.invoke(property)
    }

    /**
     * Forwards a row's increment to the state's callback.
     */
    private fun onIncrement(property: PropertyWithResult) {
        state?.onIncrement?.invoke(property)
    }

    /**
     * Forwards a tap on a replacement row to the state's callback.
     */
    private fun onOverrideClick(propertyOverride: PropertyOverride) {
        state?.onOverrideClick?.invoke(propertyOverride)
    }

    /**
     * Bound to the back button and only invokes navigateUp.
     */
    private fun onEditClick(@Suppress("UNUSED_PARAMETER") view: View) {
        state?.navigateUp?.invoke()
    }

    /**
     * Bound to the settings button.
     */
    private fun onDeleteClick(@Suppress("UNUSED_PARAMETER") view: View) {
        state?.onSettingsClick?.invoke()
    }

    /**
     * Mirrors onAddClick, decrementing the header property through the shared onDecrement
     * callback.
     */
    private fun onSubtractClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val props = state?.headerProperty
        if (props != null) state?.onDecrement?.invoke(props)
    }

    /**
     * The reset button is visible only when this callback is non-null, as set in render.
     */
    private fun onResetClick(@Suppress("UNUSED_PARAMETER") view: View) {
        state?.resetHeaderProperty?.invoke()
    }

    /**
     * Bound to the header value text and opens the header property through onHeaderPropertyClick.
     */
    private fun onBonusClick(@Suppress("UNUSED_PARAMETER") view: View) {
        state?.onHeaderPropertyClick?.invoke()
    }

    /**
     * Standalone roll button, shown when there is no header property.
     */
    private fun onRollClick(@Suppress("UNUSED_PARAMETER") view: View) {
        state?.onRollClick?.invoke()
    }

    /**
     * App-bar roll button, shown when there is a header property, calling the same callback as
     * onRollClick.
     */
    private fun onRollAppBarClick(@Suppress("UNUSED_PARAMETER") view: View) {
        state?.onRollClick?.invoke()
    }

    /**
     * Bound to emptyEdit and calls the same onSettingsClick as the settings button.
     */
    private fun onShareClick(@Suppress("UNUSED_PARAMETER") view: View) {
        state?.onSettingsClick?.invoke()
    }

    // Scale the header from its bottom center
    private fun updatePivot(
        view: View,
        @Suppress("UNUSED_PARAMETER") left: Int,
        @Suppress("UNUSED_PARAMETER") top: Int,
        @Suppress("UNUSED_PARAMETER") right: Int,
        @Suppress("UNUSED_PARAMETER") bottom: Int,
        @Suppress("UNUSED_PARAMETER") oldLeft: Int,
        @Suppress("UNUSED_PARAMETER") oldTop: Int,
        @Suppress("UNUSED_PARAMETER") oldRight: Int,
        @Suppress("UNUSED_PARAMETER") oldBottom: Int
    ) {
        // Recomputed on every layout change because the size can change. A 300 by 120 view gets
        // pivot (150, 120), so scaling keeps the bottom edge fixed.
        view.pivotX = view.width / 2f
        view.pivotY = view.height.toFloat()
    }

    // Fade and shrink the header while the app bar collapses
    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // An offset of -60 with a scroll range of 120 gives 1 - 0.5 = 0.5, and full collapse gives
        // 0.
        val factor = 1 - abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
        // A zero scroll range with a zero offset divides 0 by 0 into NaN, and the header is then
        // left as it was.
        if (!factor.isNaN()) {
            binding.header.alpha = factor
            binding.header.scaleX = factor
            binding.header.scaleY = factor
        }
    }
}
