/*
 * Renders the settings screen for one page element or template from PelraViaState. Each render
 * rebuilds a flat list and submits it to one multi-type adapter: the header card, section headers,
 * property, replacement and bonus rows, descriptions and add buttons. Clicks, drags and dialog
 * results go back through the handler lambdas of the current state. These are read at the moment
 * of the event, so null handlers are skipped and nothing fires before the first render. Menu
 * items, the save button and section contents follow which handlers and lists the state carries,
 * and dragging property rows across the customization header sends the new split back to the
 * state.
 */
package pelravia

import app.ui.FlexAdapters.builder as flexAdapterBuilder
import android.app.Activity
import android.content.res.Resources
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import binding.BindingInflater
import com.talrera.charactersheet.R
import app.binding.ActionItemBinding as ItemButtonBinding
import app.binding.ItemElementDescriptionBinding
import app.binding.ItemElementHeaderBinding
import app.binding.ItemHeaderBinding
import app.binding.SimpleRowBinding as ItemSimpleRowBinding
import app.binding.PageEditorBottomSheetOptionsBinding
import app.binding.ScreenPelraViaBinding
import app.bonuses.Bonus
import app.property.PropertyWithResult
import app.override.PropertyOverride
import com.talrera.mvp.state.StateView
import app.dialog2.ActionSheetPresenter
import app.dialog2.ActionSheetState
import app.dialog2.DialogAction
import app.dialog2.DialogController
import app.elementdetails.BonusViewHolder
import app.elementdetails.ElementDescription
import app.elementdetails.ElementViewHolder
import app.elementdetails.OverrideViewHolder
import presenter.StateEmitter
import app.menu.ButtonItem
import app.menu.ButtonViewHolder
import app.menu.HeaderItem
import app.menu.HeaderViewHolder
import app.menu.ItemViewHolder
import app.elements.ElementClickStrategy
import navigation.BackPressHandler
import app.util.DividerDecoration
import ui.FlexItemTouchCallback
import ui.addDivider
import ui.onTouchDown

/**
 * Views, adapter and touch helper are built in property initializers, which run in declaration
 * order. The binding therefore exists before the menu items that use its toolbar, and the adapter
 * exists before the touch callback that wraps it.
 */
class PelraViaView(
    stateEmitter: StateEmitter<PelraViaState>,
    inflater: BindingInflater,
    private val activity: Activity,
    private val dialogHelper: DialogController,
    lifecycle: Lifecycle,
    private val resources: Resources
) : StateView<PelraViaState>(stateEmitter, lifecycle), BackPressHandler {

    /**
     * Inflated first because the menu items, the adapter's row bindings and the init block all
     * reach into this binding.
     */
    private val binding = inflater.inflateBinding(ScreenPelraViaBinding::inflate)

    /**
     * Always placed in the overflow menu; render shows it only while the state carries a
     * saveAsTemplate handler.
     */
    private val saveTemplateItem: MenuItem =
        binding.toolbar.menu.add(R.string.save_as_template).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            setOnMenuItemClickListener {
                onSaveTemplateMenuClick(it)
            }
        }
    /**
     * Also kept in the overflow menu; render shows it only while the state carries a delete
     * handler.
     */
    private val deleteItem: MenuItem =
        binding.toolbar.menu.add(R.string.delete).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            setOnMenuItemClickListener {
                onDeleteMenuClick(it)
            }
        }

    /**
     * Maps each item class to a row binding and a view holder, so one list can mix all row types.
     * withId chooses the key for that class's items, for example a header's title or a
     * description's text.
     */
    private val sectionAdapter = flexAdapterBuilder()
        .ItemBuilder(PelraViaHeader::class).single()
        .bind(ItemElementHeaderBinding::inflate) {
            // Receives onRenameClick as a reference, so renaming from the header card uses the
            // same name input as elsewhere.
            SheetItemHolder(it, dialogHelper, ::onRenameClick)
        }
        .ItemBuilder(PropertyOverride::class).withId { it.id }
        .bind(ItemSimpleRowBinding::inflate) {
            OverrideViewHolder(it, ::onOverrideClick, ::showOverrideOptions, false)
        }
        .ItemBuilder(PropertyWithResult::class).withId { it.id }
        .bind(ItemSimpleRowBinding::inflate) {
            // The click lambdas read state when the row is tapped rather than when it is bound, so
            // they always act on the last rendered state.
            val holder = ItemViewHolder(
                it,
                false,
                { property -> state?.onPropertyClick?.invoke(property) },
                { property -> showPropertyMenu(property) },
                ::onCheckedChanged,
                ::onIncrement,
                ::onDecrement
            )
            it.dragHandle.isVisible = true
            // itemTouchHelper is declared further down, but this lambda only runs on a touch after
            // construction has finished. Long-press drag is switched off in the callback, so
            // touching this handle is how a property row starts moving.
            it.dragHandle.onTouchDown { itemTouchHelper.startDrag(holder) }
            holder
        }
        .ItemBuilder(Bonus::class).withId { it.id }
        .bind(ItemSimpleRowBinding::inflate) {
            // Tapping a bonus row opens its details through the state, and the options callback
            // opens the details/delete sheet built in showBonusOptions.
            BonusViewHolder(
                it, false,
                { bonus -> state?.onBonusClick?.invoke(bonus) },
                ::showBonusOptions
            )
        }
        .ItemBuilder(HeaderItem::class).withId { it.title }
        .bind(ItemHeaderBinding::inflate) { HeaderViewHolder(it) }
        .ItemBuilder(ElementDescription::class).withId { it.description }
        .bind(ItemElementDescriptionBinding::inflate) {
            // Short descriptions reopen the inline short-info input, while full descriptions are
            // handed to the state's description handler.
            ElementViewHolder(it) { description ->
                when (description.type) {
                    ElementDescription.DescriptionType.SHORT -> showShortInfoDialog()
                    ElementDescription.DescriptionType.FULL -> state?.onDescriptionClick?.invoke()
                }
            }
        }
        .ItemBuilder(ButtonItem::class)
        .bind(ItemButtonBinding::inflate) { ButtonViewHolder(it) }
        .build()

    /**
     * Header items are created once and reused on every render. customizationHeader is also found
     * by identity in onDragMoved to split the property list.
     */
    private val propertiesHeader =
        HeaderItem(resources.getString(R.string.properties), null, null)

    private val customizationHeader =
        HeaderItem(resources.getString(R.string.customization_properties), null, null)

    private val shortInfoHeader =
        HeaderItem(resources.getString(R.string.short_info), null, null)

    private val descriptionHeader =
        HeaderItem(resources.getString(R.string.description), null, null)

    private val bonusesHeader = HeaderItem(resources.getString(R.string.bonuses), null, null)

    private val replacementsHeader = HeaderItem(resources.getString(R.string.replacements), null, null)

    /**
     * This button and addCustomPropertyButton differ only in the flag passed to
     * onCreatePropertyClick: false adds to the main properties section, true adds to the
     * customization section.
     */
    private val addPropertyButton = ButtonItem(
        resources.getString(R.string.add_property),
        R.drawable.ic_add
    ) { state?.onCreatePropertyClick?.invoke(false) }

    private val addCustomPropertyButton = ButtonItem(
        resources.getString(R.string.add_property),
        R.drawable.ic_add
    ) { state?.onCreatePropertyClick?.invoke(true) }

    private val addBonusButton = ButtonItem(
        resources.getString(R.string.add_bonus),
        R.drawable.ic_add
    ) { state?.onCreateBonusClick?.invoke() }

    private val addReplacementButton = ButtonItem(
        resources.getString(R.string.add_replacement),
        R.drawable.ic_add
    ) { state?.onCreateReplacementClick?.invoke() }

    private val addShortInfoButton = ButtonItem(
        resources.getString(R.string.add_short_info),
        R.drawable.ic_add
    ) { showShortInfoDialog() }

    private val addDescriptionButton = ButtonItem(
        resources.getString(R.string.add_description),
        R.drawable.ic_add
    ) { state?.onDescriptionClick?.invoke() }

    /**
     * Only rows held by ItemViewHolder, the property rows, are named as draggable. The
     * customization header is passed to the touch callback as the marker of the second property
     * group.
     */
    private val dragHelperSection = setOf(ItemViewHolder::class)
    private val secondaryPropertyItems = setOf(customizationHeader)

    /**
     * Swipe and long-press drag are both turned off, so rows move only from their drag handle, and
     * onDragMoved runs when a drag ends.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(
        FlexItemTouchCallback(
            adapter = sectionAdapter,
            isSwipeEnabled = false,
            isLongPressDragEnabled = false,
            onDragEnd = ::onDragMoved,
            dragHelperSection = dragHelperSection,
            secondaryPropertyItems = secondaryPropertyItems
        )
    )

    init {
        // The toolbar's navigation icon goes through the activity's back handling, the same as the
        // system back button.
        binding.toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
        binding.save.setOnClickListener { state?.onSaveClick?.invoke() }

        // The adapter is set before the touch helper and the decorations are attached to the same
        // list.
        binding.list.adapter = sectionAdapter
        itemTouchHelper.attachToRecyclerView(binding.list)
        binding.list.addDivider()
        // Adds spacing only around bonus, replacement and property rows, sized by the one_padding
        // dimension. The plain divider above applies to the rest.
        binding.list.addItemDecoration(
            DividerDecoration.Companion.createForItems(
                activity,
                arrayOf(Bonus::class, PropertyOverride::class, PropertyWithResult::class), R.dimen.one_padding
            )
        )
    }

    /**
     * Rebuilds the whole list from the given state on each call and hands it to the adapter in one
     * submit, so row order always follows the order of the arguments below.
     */
    override fun render(state: PelraViaState) {
        binding.toolbar.title = state.pageElement.title
        // The subtitle distinguishes template settings from element settings, chosen by
        // isTemplate.
        binding.toolbar.setSubtitle(
            if (state.isTemplate)
                R.string.template_settings
            else
                R.string.element_settings
        )
        // Each menu entry is visible exactly when the state supplies its handler, so a state
        // without a delete handler hides Delete.
        saveTemplateItem.isVisible = state.saveAsTemplate != null
        deleteItem.isVisible = state.delete != null

        // Same rule for the save button: it shows only while onSaveClick is non-null.
        binding.save.isVisible = state.onSaveClick != null

        // True only when both property lists are empty. Because onShowAllClick is always null
        // here, every `!hasNoSections || onShowAllClick == null` test still passes. For example,
        // with no properties at all, the properties header, the customization header and both add
        // buttons are still listed.
        val hasNoSections =
            state.properties.isEmpty() && state.hiddenProperties.isEmpty()
        // While onShowAllClick is set, headers and add buttons of empty sections are left out
        sectionAdapter.submit(
            listOfNotNull(
                PelraViaHeader(
                    state.pageElement,
                    state.primaryProperty,
                    state.onClickStrategy,
                    state.uiMode,
                    state.selectPrimaryProperty,
                    state.removePrimaryProperty,
                    state.selectSecondaryProperty,
                    state.removeSecondaryProperty,
                    state.selectClickStrategy,
                    state.selectUiMode,
                    state.editCategoryPath,
                    state.updateAlwaysShowPlus,
                    state.templateCategoryPath,
                    state.plusClickStrategy,
                    state.alwaysShowPlus,
                    state.onCreateElementStrategyClick,
                    state.resetPlusClickStrategy,
                    state.secondaryProperty,
                    state.updateShowBonuses,
                    state.updateShowDescription,
                    state.updateShowProperties,
                    state.showBonuses.takeIf {
                        // showBonuses, showProperties and showDescription are passed as null
                        // when there is nothing to show for them, so the toggle gets no value in
                        // that case.
                        state.bonuses.isNotEmpty() || state.replacements.isNotEmpty()
                    },
                    state.showProperties.takeIf { state.properties.isNotEmpty() },
                    state.showDescription.takeIf {
                        // For example, if the description is "  " but the click strategy is
                        // ELEMENT_DESCRIPTION, showDescription is still passed so the toggle keeps
                        // its value. If the description is blank and the strategy is something
                        // else, null is passed instead.
                        !state.description.isNullOrBlank() ||
                            state.onClickStrategy == ElementClickStrategy.ELEMENT_DESCRIPTION
                    },
                    false,
                    state.customization,
                    state.onPropertyClick,
                    state.changePrimaryPropertyAsHeader,
                    state.primaryPropertyAsHeader,
                    state.changeShowInAppBar,
                    state.onShowInAppBarClick,
                    state.resetShowInAppBar,
                    state.showInAppBarWhen
                ),
                propertiesHeader.takeIf { !hasNoSections || state.onShowAllClick == null },
                *state.properties.toTypedArray(),
                addPropertyButton.takeIf { !hasNoSections || state.onShowAllClick == null },
                customizationHeader.takeIf { !hasNoSections || state.onShowAllClick == null },
                *state.hiddenProperties.toTypedArray(),
                addCustomPropertyButton.takeIf { !hasNoSections || state.onShowAllClick == null },
                bonusesHeader.takeIf { state.bonuses.isNotEmpty() || state.onShowAllClick == null },
                *state.bonuses.toTypedArray(),
                addBonusButton.takeIf { state.bonuses.isNotEmpty() || state.onShowAllClick == null },
                replacementsHeader.takeIf { state.replacements.isNotEmpty() || state.onShowAllClick == null },
                *state.replacements.toTypedArray(),
                addReplacementButton.takeIf { state.replacements.isNotEmpty() || state.onShowAllClick == null },
                shortInfoHeader.takeIf { !state.shortInfo.isNullOrBlank() || state.onShowAllClick == null },
                state.shortInfo?.takeIf { it.isNotBlank() }
                    ?.let { ElementDescription(it, ElementDescription.DescriptionType.SHORT) }
                    ?: addShortInfoButton.takeIf { state.onShowAllClick == null },
                descriptionHeader.takeIf {
                    // With onShowAllClick null this condition always holds, so the description
                    // header is always listed. Beneath it comes either the FULL description row,
                    // when the text is non-blank, or the add-description button.
                    !state.description.isNullOrBlank() || state.onShowAllClick == null || state.showDescription
                },
                state.description?.takeIf { it.isNotBlank() }
                    ?.let { ElementDescription(it, ElementDescription.DescriptionType.FULL) }
                    ?: addDescriptionButton.takeIf { state.onShowAllClick == null || state.showDescription }
            )
        )
    }

    /**
     * Reports whether the back press was handled here. Without a state, or when nothing would be
     * lost, the press is left to the caller.
     */
    override fun onBackPressed(): Boolean {
        state?.let {
            // Only when closing would drop unsaved data does the dialog offer a choice: Save runs
            // the state's save handler, and Leave runs its close handler.
            if (it.dataLostWhenClosed) {
                AlertDialog.Builder(activity).setMessage(R.string.unsaved_data_will_be_lost)
                    .setPositiveButton(R.string.save) { _, _ -> state?.onSaveClick?.invoke() }
                    .setNegativeButton(R.string.leave) { _, _ -> state?.close?.invoke() }.show()
                // The dialog now owns the decision, so the press is reported as consumed and the
                // screen stays open until a button is chosen.
                return true
            }
        }
        // No pending data loss, so the caller carries on with its normal back behaviour.
        return false
    }

    /**
     * Pre-fills the input with the current short info, or an empty string when there is none, and
     * passes the entered text to changeShortInfo.
     */
    private fun showShortInfoDialog() {
        dialogHelper.showNameInput(
            resources.getString(R.string.short_info),
            state?.shortInfo ?: "",
            8193, { text ->
                state?.changeShortInfo?.invoke(text)
            }
        )
    }

    private fun onRenameClick() {
        // Returns without showing anything when there is no state yet or the page element has no
        // title.
        val currentName = state?.pageElement?.title ?: return
        dialogHelper.showNameInput(
            activity.getString(R.string.rename_label, currentName),
            currentName,
            8193, { text ->
                state?.rename?.invoke(text)
            }
        )
    }

    /**
     * The template name input is pre-filled with the element's title, and the chosen name goes to
     * saveAsTemplate.
     */
    private fun onSaveTemplateMenuClick(item: MenuItem): Boolean {
        dialogHelper.showNameInput(
            activity.getString(R.string.enter_template_name),
            state?.pageElement?.title ?: "",
            8193, {
                state?.saveAsTemplate?.invoke(it)
            }
        )
        // Returning true tells the menu that the click was consumed.
        return true
    }

    private fun onDeleteMenuClick(item: MenuItem): Boolean {
        // Deletion is handed straight to the state, with no confirmation step in this view.
        state?.delete?.invoke()
        return true
    }

    /**
     * Opens a two-action sheet for a bonus, labelled with the bonus's element name: details and
     * delete.
     */
    private fun showBonusOptions(bonus: Bonus) {
        dialogHelper.showBottomSheet(
            ActionSheetState(
                listOf(
                    DialogAction(
                        R.drawable.ic_info_outline,
                        resources.getString(R.string.details_label, bonus.elementName),
                        {
                            // The sheet is hidden before the state handler runs, in this action
                            // and in each of the sheet actions below.
                            dialogHelper.hide()
                            state?.onBonusClick?.invoke(bonus)
                        }
                    ),
                    DialogAction(
                        R.drawable.ic_delete,
                        resources.getString(R.string.delete_bonus_label, bonus.elementName),
                        {
                            dialogHelper.hide()
                            state?.deleteBonus?.invoke(bonus)
                        }
                    )
                )
            ),
            PageEditorBottomSheetOptionsBinding::inflate,
            ActionSheetState::class,
            null,
            ::ActionSheetPresenter
        )
    }

    /**
     * Both labels name the current page element's title rather than the replacement itself.
     */
    private fun showOverrideOptions(override: PropertyOverride) {
        dialogHelper.showBottomSheet(
            ActionSheetState(
                listOfNotNull(
                    DialogAction(
                        R.drawable.ic_info_outline,
                        resources.getString(
                            R.string.replacement_info_label,
                            state?.pageElement?.title
                        ),
                        {
                            dialogHelper.hide()
                            state?.onReplacementClick?.invoke(override)
                        }
                    ),
                    DialogAction(
                        R.drawable.ic_delete,
                        resources.getString(
                            R.string.delete_replacement_lavel,
                            state?.pageElement?.title
                        ),
                        {
                            dialogHelper.hide()
                            // Deletion is keyed by the override's id, while the details action
                            // passes the whole override.
                            state?.deletePropertyOverride?.invoke(override.id)
                        }
                    )
                )
            ),
            PageEditorBottomSheetOptionsBinding::inflate,
            ActionSheetState::class,
            null,
            ::ActionSheetPresenter
        )
    }

    /**
     * Details is always offered. Rename and delete appear only when the property belongs to this
     * page element, i.e. its elementId equals the element's itemId. If state is null, that
     * comparison is against null, and a property with a non-null elementId gets the details action
     * alone.
     */
    private fun showPropertyMenu(property: PropertyWithResult) {
        val options = listOfNotNull(
            DialogAction(
                R.drawable.ic_info_outline,
                resources.getString(R.string.details_label, property.name),
                {
                    dialogHelper.hide()
                    state?.onPropertyClick?.invoke(property)
                }
            ),
            DialogAction(
                R.drawable.ic_title,
                resources.getString(R.string.rename_label, property.name),
                {
                    dialogHelper.hide()
                    // The sheet is hidden first, then a name input pre-filled with the property's
                    // name opens, and its result goes to renameProperty together with the
                    // property.
                    dialogHelper.showNameInput(
                        resources.getString(R.string.rename_label, property.name),
                        property.name, 8193
                    ) {
                        state?.renameProperty?.invoke(property, it)
                    }
                }
            ).takeIf { property.elementId == state?.pageElement?.itemId },
            DialogAction(
                R.drawable.ic_delete,
                resources.getString(R.string.delete_label, property.name),
                {
                    dialogHelper.hide()
                    state?.deleteProperty?.invoke(property)
                }
            ).takeIf { property.elementId == state?.pageElement?.itemId }
        )

        dialogHelper.showBottomSheet(
            ActionSheetState(
                options
            ),
            PageEditorBottomSheetOptionsBinding::inflate,
            ActionSheetState::class,
            null,
            ::ActionSheetPresenter
        )
    }

    /**
     * Each of these forwarders passes a row event on to the matching state handler, and does
     * nothing when that handler or the state is null.
     */
    private fun onCheckedChanged(property: PropertyWithResult, checked: Boolean) {
        state?.onCheckedChanged?.invoke(property, checked)
    }

    private fun onDecrement(property: PropertyWithResult) {
        state?.onDecrement?.invoke(property)
    }

    private fun onIncrement(property: PropertyWithResult) {
        state?.onIncrement?.invoke(property)
    }

    private fun onOverrideClick(override: PropertyOverride) {
        state?.onReplacementClick?.invoke(override)
    }

    // Reports the properties above and below the customization header in their new order
    private fun onDragMoved(from: Int, to: Int) {
        // The new order is read from the adapter's current items after the move. For example,
        // given [card, propertiesHeader, P1, P2, addButton, customizationHeader, H1,
        // addCustomButton, …], the header index is 5, leadersAndAttributes is [P1, P2] and
        // characteristics is [H1].
        val items = sectionAdapter.items
        val secondaryPropertiesIndex =
            items.indexOf(customizationHeader)
        // Everything before customizationHeader counts as the first group, and filterIsInstance
        // drops the headers and buttons so only property rows are reported.
        val leadersAndAttributes = items.subList(0, secondaryPropertiesIndex)
            .filterIsInstance<PropertyWithResult>()
        val characteristics =
            items.subList(secondaryPropertiesIndex, items.size)
                .filterIsInstance<PropertyWithResult>()
        // Both groups are sent together, so the state receives the full order on both sides of the
        // boundary after every drag.
        state?.savePropertyOrder?.invoke(leadersAndAttributes, characteristics)
    }
}

/** The element settings state has no show-all mode: every section's header and add button show. */
private val PelraViaState.onShowAllClick: (() -> Unit)? get() = null
