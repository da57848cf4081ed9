/*
 * Presents one page of a sheet: it loads the page header and the page's element list through
 * repositories, keeps them with a promo suggestion and a small dialog mode, and rebuilds a
 * PageState in updateState whenever any of these change. Three coroutines started in init feed
 * that state: one loads the page and then reloads on each property data change, one loads the
 * elements, and one follows the active promo suggestion. Callbacks handed to the view through the
 * state do one of three things: they launch repository writes followed by reloadElements, switch
 * mode to show the options or rename dialog, or navigate through the router. Because updateState
 * publishes nothing until both page and elements are set, callers can call it at any time.
 */
package app.sheet.page

import android.content.res.Resources
import analytics.Analytics
import com.talrera.charactersheet.R
import presenter.BasePresenter
import app.dialog2.DialogAction
import app.elements.ElementCreationStrategy
import app.elements.ElementsRepository
import app.elements.ListItem
import app.elements.ScreenAction
import app.pages.PageShort
import app.pages.PagesRepository
import app.promo.MenuAction
import app.promo.PromoSuggestionManager
import app.property.PropertiesRepository
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.AppDispatchers
import app.util.NoOpKt.noOp
import formula.FormulaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.BackPressHandler
import navigation.Router
import navigation.screens.CalculatorScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.DonatesScreen
import navigation.screens.DiceRollerScreen
import navigation.screens.ElementDetailsScreen
import navigation.screens.ElementDescriptionScreen
import navigation.screens.PelraViaScreen
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.ResultScreen
import navigation.screens.SheetPageScreen
import logging.Logger as Logger2

class SheetPagePresenter(
        private val elementsRepository: ElementsRepository,
        private val pagesRepository: PagesRepository,
        private val formulasRepository: FormulaRepository,
        private val propertiesRepository: PropertiesRepository,
        private val router: Router,
        private val screen: SheetPageScreen,
        private val resources: Resources,
        private val lifecycle: TransactionRunner,
        private val screenCoroutineScope: TransactionScope,
        private val analytics: Analytics,
        private val promoSuggestionManager: PromoSuggestionManager
) : BasePresenter<PageState>(), BackPressHandler, CoroutineScope by screenCoroutineScope {

    /**
     * Which overlay is shown: Idle shows only the list, ElementOptions shows the action list for
     * one element, and RenameElement also holds the name being typed, which changes on every
     * keystroke.
     */
    private sealed class Mode {
        object Idle : Mode()
        data class ElementOptions(val element: ListItem) : Mode()
        data class RenameElement(val element: ListItem, val name: String) : Mode()
    }

    /**
     * Both page and elements stay null until their first load, and updateState returns early while
     * either is null, so no state is published before both loads finish.
     */
    private var page: PageShort? = null
    private var promoSuggestion: MenuAction? = null
    private var elements: List<ListItem>? = null
    private var mode: Mode = Mode.Idle

    /**
     * The three launches run concurrently in the delegated screen scope, so their finishing order
     * is not fixed; whichever load completes last produces the first published state.
     */
    init {
        launch {
            loadPage()
            // collect suspends for the life of the scope, and every emission refetches the whole
            // element list for this sheet and page.
            propertiesRepository.observeDataChanged().collect {
                reloadElements()
                updateState()
            }
        }
        launch {
            lifecycle.runInTransaction {
                withContext(AppDispatchers.INSTANCE.ioDispatcher) {
                    reloadElements()
                    updateState()
                }
            }
        }
        launch {
            lifecycle.runInTransaction {
                // Keyed by sheet and page; every emission, including null, replaces the stored
                // suggestion and republishes the state.
                promoSuggestionManager.observeActiveSuggestion(screen.sheetId, screen.pageId).collect {
                    promoSuggestion = it
                    updateState()
                }
            }
        }
    }

    /**
     * Back is consumed only while a dialog mode is active, which returns the screen to Idle; in
     * Idle it returns false so the caller handles back itself.
     */
    override fun onBackPressed(): Boolean = if (mode != Mode.Idle) {
        mode = Mode.Idle
        updateState()
        true
    } else false

    private fun updateState() {
        val page = this.page ?: return
        val data = this.elements ?: return
        // The log message is only built when treeCount is positive.
        if (Logger2.treeCount() > 0) Logger2.log(null, "update called with mode $mode")
        // Copying the mutable property into a local val lets the when branches smart-cast it to
        // each Mode subtype.
        val m = mode
        val state = when (m) {
            Mode.Idle -> {
                // In edit mode every item is mapped through asEditMode; otherwise the loaded list
                // is passed unchanged. The method references let the view call back into this
                // presenter.
                PageState.PageContent(
                        page.title,
                        data.takeIf { screen.isEditMode }?.map { it.asEditMode() } ?: data,
                        screen.isEditMode,
                        ::onElementsClick,
                        ::onCheckedChanged,
                        ::onShortCheckedChanged,
                        ::onHeaderAddClick,
                        ::moveElements,
                        ::addNewElement,
                        ::navigateUp,
                        ::onElementLongClick,
                        promoSuggestion,
                        ::promoAnswer,
                        ::promoLater
                )
            }
            is Mode.ElementOptions -> {
                val element = m.element
                // listOfNotNull drops the property details and formula actions when the element
                // has no primaryPropertyId, so such an element gets five actions (details,
                // representation, copy, rename, delete) instead of seven.
                val options = listOfNotNull(DialogAction(
                        R.drawable.ic_info_outline,
                        resources.getString(R.string.details_label, element.title),
                        ::detailsElementOption
                ), DialogAction(
                        R.drawable.ic_settings,
                        resources.getString(R.string.edit_representation_label, element.title),
                        ::uiModeElementOption
                ), DialogAction(
                        R.drawable.ic_content_copy,
                        resources.getString(R.string.copy_label, element.title),
                        ::copyElement
                ), DialogAction(
                        R.drawable.ic_info_outline,
                        resources.getString(R.string.property_details_label, element.primaryPropertyName),
                        ::propertyDetailsElementOption
                ).takeIf { element.primaryPropertyId != null }, DialogAction(
                        R.drawable.ic_edit,
                        resources.getString(R.string.edit_formula_label, element.primaryPropertyName),
                        ::propertyFormulaElementOption
                ).takeIf { element.primaryPropertyId != null }, DialogAction(
                        R.drawable.ic_title,
                        resources.getString(R.string.rename_label, element.title),
                        ::renameElementOption
                ), DialogAction(
                        R.drawable.ic_delete,
                        resources.getString(R.string.delete_label, element.title),
                        ::deleteElementOption
                ))
                // Dismissing the listing goes through onDialogDismissed, which returns to Idle.
                PageState.ActionsListing(
                        options,
                        ::onDialogDismissed
                )
            }
            is Mode.RenameElement -> {
                // The field shows the name stored in the mode, and onInputChanged keeps that name
                // current, so rebuilding the state does not lose typed text.
                PageState.NameInputDialog(
                        resources.getString(R.string.rename_label, m.element.title),
                        m.name,
                        ::onInputChanged,
                        ::onDialogSaveClick,
                        ::onDialogDismissed
                )
            }
        }
        setState(state)
    }

    /**
     * Writes the new flag value for the row's primary property; a row without one makes the
     * coroutine return before any write.
     */
    private fun onCheckedChanged(
            item: ListItem.RowItem,
            checked: Boolean
    ) {
        launch {
            formulasRepository.changeFlagValue(
                    id = screen.sheetId,
                    property = item.primaryProperty ?: return@launch,
                    value = checked
            )
        }
    }

    /**
     * Same as onCheckedChanged, for the short row variant.
     */
    private fun onShortCheckedChanged(
            item: ListItem.ShieldBaseItem.ShortRowItem,
            checked: Boolean
    ) {
        launch {
            formulasRepository.changeFlagValue(
                    id = screen.sheetId,
                    property = item.primaryProperty ?: return@launch,
                    value = checked
            )
        }
    }

    /**
     * The new element goes directly below the header: a header with order 4 requests order 5.
     */
    private fun onHeaderAddClick(header: ListItem.HeaderItem) {
        createElement(
                creationStrategy = header.plusClickStrategy,
                order = header.order + 1
        )
    }

    private fun onElementLongClick(item: ListItem) {
        this.mode = Mode.ElementOptions(item)
        updateState()
    }

    private fun onDialogDismissed() {
        if (Logger2.treeCount() > 0) Logger2.log(null, "dialog dismissed from mode $mode")
        resetMode()
        updateState()
    }

    /**
     * The mode is captured before onDialogDismissed resets it to Idle; checking mode after that
     * call would always see Idle. The dialog closes at once, and the rename and reload run
     * afterwards in a coroutine.
     */
    private fun onDialogSaveClick() {
        val currentMode = mode
        onDialogDismissed()
        if (currentMode is Mode.RenameElement) {
            launch {
                elementsRepository.renameElement(
                        elementId = currentMode.element.itemId,
                        name = currentMode.name
                )
                reloadElements()
            }
        } else if (currentMode is Mode.ElementOptions || currentMode == Mode.Idle) {
            noOp()
        }
    }

    /**
     * Only a rename dialog takes the new text; in any other mode the mode is kept as it is but the
     * state is still republished.
     */
    private fun onInputChanged(name: String) {
        this.mode = if (mode is Mode.RenameElement) {
            (mode as Mode.RenameElement).copy(name = name)
        } else mode
        updateState()
    }

    private fun navigateUp() {
        router.close(screen)
    }

    private fun addNewElement() {
        createElement(null, null)
    }

    /**
     * In edit mode a tap opens the options menu like a long press. Otherwise item.onClick decides:
     * GoToScreen maps its target to a screen, with unmatched targets returning without navigating,
     * and CreateElement inserts a new element.
     */
    private fun onElementsClick(item: ListItem) {
        if (screen.isEditMode) {
            onElementLongClick(item)
        } else {
            when (val action = item.onClick) {
                is ScreenAction.GoToScreen -> router.navigateTo(
                        when (val target = action.screen) {
                            is ScreenAction.ElementScreen.Details -> ElementDetailsScreen(screen.sheetId, target.elementId, false, null, 12, null)
                            is ScreenAction.ElementScreen.Description -> ElementDescriptionScreen(
                                    target.elementId, null, 2, null
                            )
                            is ScreenAction.ElementScreen.DiceRoller -> DiceRollerScreen(
                                    screen.sheetId, null, target.elementId, null, 10, null
                            )
                            is ScreenAction.ElementScreen.PropertyFormula -> FormulaEditorScreen(
                                    screen.sheetId,
                                    target.propertyId,
                                    target.name, null, null, 24, null
                            )
                            is ScreenAction.ElementScreen.PropertyDetails -> PropertyDetailsScreen(
                                    screen.sheetId,
                                    target.propertyId, item.itemId, null, 8, null
                            )
                            else -> return
                        }
                )
                is ScreenAction.CreateElement -> {
                    // The new element is placed at the item's own order when above, or after it
                    // otherwise: an item with order 3 gives 3 above or 4 below.
                    createElement(
                            creationStrategy = action.creationStrategy,
                            order = item.order + if (action.isAbove) 0 else 1
                    )
                }
                else -> noOp()
            }
        }
    }

    /**
     * Both indices must be inside the current list; otherwise the move is ignored. A copy of the
     * list is reordered and sent whole to applyNewOrder. Example: [A, B, C] moved from 0 to 2
     * becomes [B, C] after removeAt and then [B, C, A].
     */
    private fun moveElements(from: Int, to: Int) {
        if (Logger2.treeCount() > 0) Logger2.log(null, "move element from $from to $to")
        val data = this.elements ?: return
        if (from in 0..data.lastIndex && to in 0..data.lastIndex) {
            val mutable = ArrayList(data)
            launch {
                val v = mutable.removeAt(from)
                mutable.add(to, v)
                elementsRepository.applyNewOrder(mutable)
                reloadElements()
                updateState()
            }
        }
    }

    /**
     * Chooses a template id, then opens the creation screen with this sheet, this page, the
     * requested order and that id; order is null when the call comes from addNewElement.
     */
    private fun createElement(
            creationStrategy: ElementCreationStrategy?,
            order: Long?
    ) {
        launch {
            // A predefined template skips the template picker
            val templateId = if (creationStrategy is ElementCreationStrategy.PredefinedTemplate) {
                creationStrategy.id
            } else if (elementsRepository.checkElementExists(sheetId = screen.sheetId)) {
                // A ChooseFromCategory strategy filters the picker by its category; any other
                // strategy gives a null filter, and the next flag is true exactly when the filter
                // is null.
                val filterType = (creationStrategy as? ElementCreationStrategy.ChooseFromCategory)?.category
                // A null result cancels the whole creation, while a choice that is not
                // TemplateChoiceTemplate still goes ahead with a null template id.
                val answer = router.navigateForResult<ElementTemplatesListScreen.ChooseTemplate.TemplateChoice, ElementTemplatesListScreen.ChooseTemplate>(
                        screen,
                        ElementTemplatesListScreen.ChooseTemplate(
                                screen.sheetId,
                                filterType,
                                filterType == null, null, 8, null
                        )
                ) ?: return@launch
                (answer as? ElementTemplatesListScreen.ChooseTemplate.TemplateChoice.TemplateChoiceTemplate)?.id
            } else null
            router.navigateTo(
                    PelraViaScreen.Create(
                            screen.sheetId,
                            screen.pageId,
                            order,
                            templateId, null, 16, null
                    )
            )
        }
    }

    /**
     * The menu closes first, then a strategy built from the element's id and title places the copy
     * right after the original: an element with order 7 requests order 8. Outside the options mode
     * the mode is only reset.
     */
    private fun copyElement() {
        val m = mode
        if (m is Mode.ElementOptions) {
            val duplicatedElement = m.element
            resetMode()
            updateState()
            createElement(
                    creationStrategy = ElementCreationStrategy.Companion.create(
                            duplicatedElement.itemId,
                            null,
                            duplicatedElement.title
                    ),
                    order = duplicatedElement.order + 1
            )
        } else resetMode()
    }

    /**
     * The element is captured before the mode is reset, and the menu closes before confirmation is
     * asked. The element is deleted only on a POSITIVE answer; any other result, including null,
     * keeps it.
     */
    private fun deleteElementOption() {
        val element = (mode as? Mode.ElementOptions)?.element
        resetMode()
        updateState()
        element ?: return
        val elementId = element.itemId
        launch {
            val answer = router.navigateForResult<DeleteConfirmationScreen.Answer, DeleteConfirmationScreen>(
                    screen,
                    DeleteConfirmationScreen()
            )
            if (answer != DeleteConfirmationScreen.Answer.POSITIVE) return@launch
            elementsRepository.delete(elementId)
            reloadElements()
        }
    }

    /**
     * Opens ElementDescriptionScreen for the element. Outside the options mode the mode is reset
     * but no new state is published.
     */
    private fun detailsElementOption() {
        val m = mode
        if (m is Mode.ElementOptions) {
            resetMode()
            updateState()
            router.navigateTo(
                    ElementDescriptionScreen(
                            m.element.itemId, null, 2, null
                    )
            )
        } else {
            resetMode()
        }
    }

    /**
     * Runs on the IO dispatcher; its updateState does nothing until the element list has also been
     * loaded.
     */
    private suspend fun loadPage() {
        withContext(AppDispatchers.INSTANCE.ioDispatcher) {
            page = pagesRepository.get(screen.pageId)
            updateState()
        }
    }

    /**
     * The analytics trace times only the repository fetch; after it the stored list is replaced as
     * a whole and the state is republished.
     */
    private suspend fun reloadElements() {
        val trace = analytics.newTrace(name = "page_load_elements")
        trace.start()
        val loaded = elementsRepository.getElements(
                sheetId = screen.sheetId,
                pageId = screen.pageId
        )
        trace.stop()
        this.elements = loaded
        updateState()
    }

    /**
     * The rename dialog opens with the element's current title already filled in.
     */
    private fun renameElementOption() {
        val m = mode
        if (m is Mode.ElementOptions) {
            this.mode = Mode.RenameElement(
                    element = m.element,
                    name = m.element.title
            )
            updateState()
        } else resetMode()
    }

    /**
     * Only changes the field; callers must call updateState themselves for the screen to change.
     */
    private fun resetMode() {
        mode = Mode.Idle
    }

    /**
     * Closes the menu and opens PelraViaScreen.Existing for the chosen element.
     */
    private fun uiModeElementOption() {
        val m = mode
        if (m is Mode.ElementOptions) {
            resetMode()
            updateState()
            router.navigateTo(
                    PelraViaScreen.Existing(
                            screen.sheetId,
                            m.element.itemId, null, 4, null
                    )
            )
        } else {
            resetMode()
        }
    }

    /**
     * The suggestion is hidden with until = false, and an event named after the suggestion is
     * tracked with a yes or no answer. Only an accepted Donate suggestion navigates anywhere, to
     * DonatesScreen.
     */
    private fun promoAnswer(
            promoSuggestion: MenuAction,
            accept: Boolean
    ) {
        promoSuggestionManager.hideSuggestions(
                suggestion = promoSuggestion,
                until = false
        )
        analytics.trackEvent(
                "promo_${promoSuggestion.name}",
                "button" to (if (accept) "yes" else "no")
        )
        if (accept) when (promoSuggestion) {
            MenuAction.Donate -> router.navigateTo(DonatesScreen())
            else -> Unit
        }
    }

    /**
     * Same as promoAnswer but with until = true, a "later" answer and no navigation.
     */
    private fun promoLater(
            promoSuggestion: MenuAction
    ) {
        promoSuggestionManager.hideSuggestions(
                suggestion = promoSuggestion,
                until = true
        )
        analytics.trackEvent(
                "promo_${promoSuggestion.name}",
                "button" to "later"
        )
    }

    /**
     * A null primaryPropertyId closes the menu without navigating; that option is only offered
     * when the id exists.
     */
    private fun propertyDetailsElementOption() {
        val m = mode
        if (m is Mode.ElementOptions) {
            resetMode()
            updateState()
            m.element.primaryPropertyId?.let { propertyId ->
                router.navigateTo(
                        PropertyDetailsScreen(
                                screen.sheetId,
                                propertyId,
                                m.element.itemId, null, 8, null
                        )
                )
            }
        } else {
            resetMode()
        }
    }

    /**
     * The formula editor takes the primary property name as its title, or the element title when
     * that name is null.
     */
    private fun propertyFormulaElementOption() {
        val m = mode
        if (m is Mode.ElementOptions) {
            resetMode()
            updateState()
            m.element.primaryPropertyId?.let { propertyId ->
                router.navigateTo(
                        FormulaEditorScreen(
                                screen.sheetId,
                                propertyId,
                                m.element.primaryPropertyName
                                        ?: m.element.title,
                                m.element.itemId, null, 16, null
                        )
                )
            }
        } else {
            resetMode()
        }
    }
}
