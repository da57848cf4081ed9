/*
 * Shows the details of one property and sends every user action back through callbacks carried on
 * the current state. The constructor inflates the screen, builds a tag adapter and a multi-type
 * list adapter, and wires the click, scroll and touch listeners. render then refreshes the texts,
 * visibility and list contents each time a new state arrives. Handlers read `state` when the tap
 * happens, so a null state or a null callback makes the tap do nothing.
 */
package app.propertydetails

import android.app.Activity
import android.content.res.Resources
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.google.android.material.appbar.AppBarLayout
import com.talrera.charactersheet.R
import app.binding.ItemHeaderBinding
import app.binding.ItemPropertyTagBinding
import app.binding.SimpleRowBinding as ItemSimpleRowBinding
import app.binding.ItemTextButtonBinding
import app.binding.ScreenPropertyDetailsBinding
import app.bonuses.Bonus
import app.property.PropertyWithResult
import app.override.PropertyOverride
import com.talrera.mvp.state.StateView
import app.elementdetails.BonusViewHolder
import app.elementdetails.OverrideViewHolder
import app.menu.HeaderItem
import app.menu.HeaderViewHolder
import app.menu.ItemViewHolder
import app.ui.FlexAdapters
import app.ui.ItemBinder
import app.ui.bind
import app.ui.binding
import app.ui.id
import app.ui.withoutId
import app.util.DividerDecoration
import app.util.RecyclerViewUtils
import dice.format.DescriptionFormatter
import dice.format.FormulaSerializer
import presenter.StateEmitter
import binding.BindingInflater
import tags.Tag

/**
 * Holds no screen data of its own: everything shown comes from the state passed to render, and
 * every action calls a lambda on that same state.
 */
class PropertyDetailsView(
    stateEmitter: StateEmitter<PropertyDetailsState>,
    inflater: BindingInflater,
    private val resources: Resources,
    activity: Activity,
    lifecycle: Lifecycle
) : StateView<PropertyDetailsState>(stateEmitter, lifecycle) {

    private val binding = inflater.inflateBinding(ScreenPropertyDetailsBinding::inflate)
    /**
     * Tag chips are keyed by tag id and show only the tag's name.
     */
    private val tagAdapter = FlexAdapters.builder().ItemBinder(Tag::class)
        .id { it.id }
        .binding(ItemPropertyTagBinding::inflate, bind = { root.text = it.name })
        .build()

    /**
     * One adapter serves five row kinds. Headers are keyed by label; properties, bonuses and
     * overrides are keyed by their ids; the element button has no id. Each kind's view holder gets
     * the click handler of its own type from this class.
     */
    private val itemAdapter = FlexAdapters.builder()
        .ItemBinder<HeaderItem>()
        .id { it.label }
        .bind(ItemHeaderBinding::inflate) { HeaderViewHolder(it) }
        .ItemBinder<PropertyWithResult>()
        .id { it.id }
        .bind(ItemSimpleRowBinding::inflate) {
            // Passes onCheckedChanged, so toggling a property row reports both the property and
            // its new checked flag to the state.
            ItemViewHolder(
                it,
                true, ::onPropertyClick, null,
                ::onCheckedChanged, null, null
            )
        }
        .ItemBinder<Bonus>()
        .id { it.id }
        .bind(ItemSimpleRowBinding::inflate) { BonusViewHolder(it, true, ::onBonusClick, null) }
        .ItemBinder<PropertyOverride>()
        .id { it.id }
        .bind(ItemSimpleRowBinding::inflate) {
            OverrideViewHolder(it, ::onOverrideClick, null, true)
        }
        .ItemBinder<ElementButton>()
        .withoutId()
        .binding(ItemTextButtonBinding::inflate, setupView = {
            button.setOnClickListener { state?.goToElement?.invoke() }
            button.setIconResource(R.drawable.ic_info_outline)
        }, bind = { item ->
            button.text = resources.getString(R.string.element_info_label, item.elementName)
        })
        .build()


    /**
     * Headers are built once and reused. Because header rows are keyed by label, their ids stay
     * the same from one render to the next.
     */
    private val dependsOnHeader = HeaderItem(resources.getString(R.string.depends_on))
    private val affectsHeader = HeaderItem(resources.getString(R.string.affects))
    private val bonusesHeader = HeaderItem(resources.getString(R.string.bonuses))
    private val replacedByHeader = HeaderItem(resources.getString(R.string.replaced_by))

    init {
        RecyclerViewUtils.setup(binding.list)

        binding.settings.setOnClickListener(::onAddPressed)
        binding.reset.setOnClickListener(::onResetPressed)
        binding.back.setOnClickListener { onClosePressed(activity, it) }
        binding.subtract.setOnClickListener(::onSubtractPressed)
        binding.add.setOnClickListener(::onAddBonusPressed)
        binding.value.setOnClickListener(::onTagsPressed)
        binding.roll.setOnClickListener(::onRollPressed)
        binding.appBar.addOnOffsetChangedListener(::onOffsetChanged)
        binding.list.addItemDecoration(
            DividerDecoration.createForItems(
                activity, arrayOf(
                    PropertyWithResult::class,
                    PropertyOverride::class,
                    Bonus::class
                )
            )
        )
        binding.tags.adapter = tagAdapter
        val context = binding.root.context
        // A single tap anywhere on the tag row opens tag editing; returning true marks the tap as
        // handled.
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                state?.editTags?.invoke()
                return true
            }
        })
        // The listener always returns true, so the tag row's touch events are consumed here and
        // reach only the gesture detector.
        binding.tags.setOnTouchListener { view, event -> onTouchEvent(gestureDetector, view, event) }
    }

    private fun onAddPressed(view: View) = state?.onSettingsClick?.invoke()

    private fun onResetPressed(view: View) = state?.resetCounter?.invoke()

    private fun onBonusClick(bonus: Bonus) {
        state?.onBonusClick?.invoke(bonus)
    }

    private fun onCheckedChanged(property: PropertyWithResult, checked: Boolean) {
        state?.onPropertyCheckedChanged?.invoke(property, checked)
    }

    private fun onOverrideClick(override: PropertyOverride) {
        state?.onOverrideClick?.invoke(override)
    }

    private fun onPropertyClick(property: PropertyWithResult) {
        state?.onPropertyClick?.invoke(property)
    }

    private fun onClosePressed(activity: Activity, view: View) {
        // Skips the back press when the activity is already finishing, so repeated taps during
        // close do not dispatch a second one.
        if (activity.isFinishing) return
        activity.onBackPressed()
    }

    private fun onSubtractPressed(view: View) = state?.counterCallbacks?.decrementCounter?.invoke()

    private fun onAddBonusPressed(view: View) = state?.counterCallbacks?.incrementCounter?.invoke()

    private fun onTagsPressed(view: View) = state?.onValueClick?.invoke()

    private fun onRollPressed(view: View) = state?.onRollClick?.invoke()

    /**
     * Maps app bar collapse to header progress: offset 0 gives 0, and offset -200 with a scroll
     * range of 200 gives 1.0.
     */
    private fun onOffsetChanged(appBar: AppBarLayout?, verticalOffset: Int) {
        binding.header.progress = (-verticalOffset).toFloat() / appBar?.totalScrollRange?.toFloat()!!
    }

    private fun onTouchEvent(regularDetector: GestureDetector, view: View, event: MotionEvent): Boolean {
        regularDetector.onTouchEvent(event)
        return true
    }

    override fun render(state: PropertyDetailsState) {
        binding.title.text = state.property.name
        binding.subtitle.text = state.property.elementName
        binding.subtitle.isVisible = !binding.subtitle.text.isNullOrBlank()
        // The bottom bar shows when either the counter controls or reset is available. Add and
        // subtract appear or hide together, following counterCallbacks.
        binding.bottomBar.isVisible = state.counterCallbacks != null || state.resetCounter != null
        binding.add.isVisible = state.counterCallbacks != null
        binding.subtract.isVisible = state.counterCallbacks != null
        binding.reset.isVisible = state.resetCounter != null

        // Order is element button, overrides, bonuses, dependsOn, affects. The button appears only
        // when elementName is set and goToElement is non-null. Each section gets its header only
        // when it is non-empty, and listOfNotNull drops the null placeholders. For example, no
        // overrides and two bonuses give [bonusesHeader, b1, b2, ...].
        itemAdapter.setItems(listOfNotNull(
            state.property.elementName?.takeIf { state.goToElement != null }?.let { ElementButton(it) },
            if (state.overrides.isEmpty()) null else replacedByHeader,
            *state.overrides.toTypedArray(),
            if (state.bonuses.isEmpty()) null else bonusesHeader,
            *state.bonuses.toTypedArray(),
            if (state.dependsOn.isEmpty()) null else dependsOnHeader,
            *state.dependsOn.toTypedArray(),
            if (state.affects.isEmpty()) null else affectsHeader,
            *state.affects.toTypedArray()
        ))
        // Attaches the adapter on the first render only, so later renders just replace its items.
        if (binding.list.adapter != itemAdapter) {
            binding.list.adapter = itemAdapter
        }
        val result = FormulaSerializer.format(state.property.result.primaryResult)
        val resultWB = state.property.resultWithoutBonuses?.let { FormulaSerializer.format(it.primaryResult) }
        // The without-bonuses line shows only when that result exists and its formatted text
        // differs from the main result. "5" against "5" hides it; "3" against "5" shows it.
        val differentResultWB = resultWB.takeIf { it != result }
        binding.withoutBonuses.isVisible = differentResultWB != null
        // The text is updated only when the line is visible; when hidden, the old text stays in
        // place.
        differentResultWB?.let { binding.withoutBonuses.text = resources.getString(R.string.result_witout_bonuses, differentResultWB) }
        binding.value.text = DescriptionFormatter.formatProperty(state.property, false)
        binding.roll.isVisible = state.onRollClick != null
        tagAdapter.setItems(state.tags)
        binding.tags.isGone = state.tags.isEmpty()
    }

    /**
     * Row model for the button that opens the property's element; it carries only the name used in
     * the button label.
     */
    data class ElementButton(val elementName: String)

}
