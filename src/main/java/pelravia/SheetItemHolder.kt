/*
 * Binds a PelraViaHeader to the settings header layout and sends clicks on its rows back to the
 * header's callbacks. The listeners are set once in init and read the holder's current item when
 * clicked, so they keep working as the holder is rebound. bind only updates texts, visibility and
 * switch states. Enum rows open a bottom sheet of choices built by choose, and the category row
 * opens a name input, both through the DialogController. Enum values are named from string arrays
 * indexed by ordinal.
 */
package pelravia

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.binding.ItemElementHeaderBinding
import app.binding.PageEditorBottomSheetOptionsBinding
import app.dialog2.ActionSheetPresenter
import app.dialog2.ActionSheetState
import app.dialog2.DialogAction
import app.dialog2.DialogController
import app.elements.ElementClickStrategy
import app.elements.ElementCreationStrategy
import app.elements.ElementUiMode
import app.ui.BaseHolder
import com.talrera.charactersheet.R

/**
 * The header row of the element settings screen: name, template category, UI mode (the preview),
 * click strategy, plus-click strategy, primary and secondary property, the show toggles and the
 * app bar condition. A row whose callback is null is hidden.
 */
class SheetItemHolder(
    private val binding: ItemElementHeaderBinding,
    private val dialogHelper: DialogController,
    onRenameClick: () -> Unit
) : BaseHolder<PelraViaHeader>(binding.root, null) {

    /**
     * Each listener reads item when clicked instead of capturing it, so one set of listeners
     * serves every header bound later; while item is null, a click does nothing.
     */
    init {
        binding.titleLayout.setOnClickListener { onRenameClick() }
        binding.categoryLayout.setOnClickListener { item?.let(::editCategory) }
        binding.miniatureClickOverlay.setOnClickListener { item?.let { choose(ElementUiMode.values().toList(), ::uiModeName, it.selectUiMode) } }
        binding.clickStrategyLayout.setOnClickListener { item?.let { choose(ElementClickStrategy.values().toList(), ::clickStrategyName, it.selectClickStrategy) } }
        binding.plusClickLayout.setOnClickListener { item?.onCreateElementStrategyClick?.invoke() }
        binding.plusClickClean.setOnClickListener { item?.resetPlusClickStrategy?.invoke() }
        binding.primaryProperty.setOnClickListener { item?.selectPrimaryProperty?.invoke() }
        binding.primaryPropertyClean.setOnClickListener { item?.removePrimaryProperty?.invoke() }
        binding.secondaryProperty.setOnClickListener { item?.selectSecondaryProperty?.invoke() }
        binding.secondaryPropertyClean.setOnClickListener { item?.removeSecondaryProperty?.invoke() }
        // The click prefers onShowInAppBarClick and falls back to changeShowInAppBar; with both
        // null it does nothing.
        binding.appBarProperty.setOnClickListener { item?.let { (it.onShowInAppBarClick ?: it.changeShowInAppBar)?.invoke() } }
        binding.appBarPropertyClean.setOnClickListener { item?.resetShowInAppBar?.invoke() }
        binding.customize.setOnClickListener { item?.customization?.invoke() }
    }

    override fun bind(item: PelraViaHeader) {
        binding.titleTitle.setText(R.string.element_name)
        binding.titleSubtitle.text = item.pageElement.title
        binding.categoryLayout.isVisible = item.editCategoryPath != null
        binding.categoryTitle.setText(R.string.text_input_category_name)
        binding.categorySubtitle.text = item.templateCategoryPath.orEmpty()
        binding.preview.text = uiModeName(item.uiMode)
        binding.clickStrategyTitle.setText(R.string.click_strategy)
        binding.clickStrategySubtitle.text = clickStrategyName(item.onClickStrategy)
        binding.plusClickLayout.isVisible = item.onCreateElementStrategyClick != null
        binding.plusClickTitle.setText(R.string.plus_click_strategy)
        // A predefined template shows its name and choose-from-category shows its category; any
        // other strategy, null included, shows "not selected".
        binding.plusClickSubtitle.text = when (val strategy = item.plusClickStrategy) {
            is ElementCreationStrategy.PredefinedTemplate -> strategy.name
            is ElementCreationStrategy.ChooseFromCategory -> strategy.category
            else -> resources.getString(R.string.not_selected)
        }
        // The clean button needs both a reset callback and a strategy that is set.
        binding.plusClickClean.isVisible = item.resetPlusClickStrategy != null && item.plusClickStrategy != null
        binding.primaryPropertyTitle.setText(R.string.primary_property)
        binding.primaryPropertySubtitle.text = item.primaryProperty?.name ?: resources.getString(R.string.not_selected)
        binding.primaryPropertyClean.isVisible = item.primaryProperty != null
        binding.secondaryPropertyTitle.setText(R.string.secondary_property)
        binding.secondaryPropertySubtitle.text = item.secondaryProperty?.name ?: resources.getString(R.string.not_selected)
        binding.secondaryPropertyClean.isVisible = item.secondaryProperty != null
        // The row stays visible while a condition is set even without a change callback, so the
        // current condition is still shown.
        binding.appBarProperty.isVisible = item.changeShowInAppBar != null || item.showInAppBarWhen != null
        binding.appBarPropertyTitle.setText(R.string.app_bar_condition)
        binding.appBarPropertySubtitle.text = item.showInAppBarWhen?.name ?: resources.getString(R.string.not_selected)
        binding.appBarPropertyClean.isVisible = item.resetShowInAppBar != null
        binding.customizationContainer.isVisible = item.customization != null
        binding.alwaysPlusTitle.setText(R.string.always_show_plus)
        binding.primaryAsHeaderTitle.setText(R.string.primary_property_as_header)
        binding.showPropertiesTitle.setText(R.string.show_properties)
        binding.showBonusesTitle.setText(R.string.show_bonuses)
        binding.showDescriptionTitle.setText(R.string.show_description)
        // takeIf turns the value into null when there is no update callback, which hides the row
        // through toggle; the last three rows pass their value as is, so they are hidden only when
        // that value is null.
        toggle(binding.alwaysPlus, binding.alwaysPlusSwitch, item.alwaysShowPlus.takeIf { item.updateAlwaysShowPlus != null }, item.updateAlwaysShowPlus)
        toggle(binding.primaryAsHeader, binding.primaryAsHeaderSwitch, item.primaryPropertyAsHeader.takeIf { item.changePrimaryPropertyAsHeader != null }, item.changePrimaryPropertyAsHeader)
        toggle(binding.showProperties, binding.showPropertiesSwitch, item.showProperties, item.updateShowProperties)
        toggle(binding.showBonuses, binding.showBonusesSwitch, item.showBonuses, item.updateShowBonuses)
        toggle(binding.showDescription, binding.showDescriptionSwitch, item.showDescription, item.updateShowDescription)
    }

    /** A null value hides the toggle's row; binding the value does not call [onChange]. */
    private fun toggle(row: View, button: CompoundButton, value: Boolean?, onChange: ((Boolean) -> Unit)?) {
        row.isVisible = value != null
        // The old listener still holds the previous bind's onChange, so it is removed first;
        // otherwise setting isChecked below would call that callback with the new item's value.
        button.setOnCheckedChangeListener(null)
        // A null value, whose row is hidden, leaves the switch unchecked.
        button.isChecked = value == true
        button.setOnCheckedChangeListener { _, checked -> onChange?.invoke(checked) }
    }

    private fun editCategory(item: PelraViaHeader) {
        // The dialog opens only when the header allows editing the category, prefilled with the
        // current path or with empty text.
        val edit = item.editCategoryPath ?: return
        dialogHelper.showNameInput(resources.getString(R.string.text_input_category_name), item.templateCategoryPath.orEmpty(), 8193, edit)
    }

    /**
     * The actions keep the order of values, which for values() is declaration order. Each action
     * hides the sheet before calling select, so the choice is applied after the sheet is
     * dismissed.
     */
    private fun <T> choose(values: List<T>, name: (T) -> String, select: (T) -> Unit) {
        dialogHelper.showBottomSheet(
            ActionSheetState(values.map { value -> DialogAction(0, name(value)) { dialogHelper.hide(); select(value) } }),
            PageEditorBottomSheetOptionsBinding::inflate,
            ActionSheetState::class,
            null,
            ::ActionSheetPresenter
        )
    }

    /**
     * Needs element_ui_modes to list one name per ElementUiMode in declaration order; for example,
     * ordinal 2 reads index 2, and an array shorter than the enum throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun uiModeName(mode: ElementUiMode) =
        resources.getStringArray(R.array.element_ui_modes)[mode.ordinal]

    /**
     * Same rule with element_click_strategies: one name per ElementClickStrategy, in declaration
     * order.
     */
    private fun clickStrategyName(strategy: ElementClickStrategy) =
        resources.getStringArray(R.array.element_click_strategies)[strategy.ordinal]
}
