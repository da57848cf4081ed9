/*
 * Presents a sheet's element templates grouped by category and adapts the available actions to
 * which ElementTemplatesListScreen variant it serves. Templates flow from
 * ElementsRepository.searchElements into a CategoryModel, whose observed state is cached in
 * loadedState and turned into an ElementTemplatesListState by updateState. The state carries
 * callbacks back into this presenter: search and expand/collapse calls change the model, which
 * re-emits through the same collector, while picks and clicks navigate or post a result and close
 * the screen. Rename and delete write through the repository and then reload the list.
 */
package app.category

import android.content.res.Resources
import app.elements.ElementTemplateShort
import app.elements.ElementsRepository
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.NoOpKt.noOp
import categories.CategoryModel
import presenter.BasePresenter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.BackPressHandler
import navigation.Router
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.PelraViaScreen
import navigation.screens.PelraViaScreen.Create
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.ElementTemplatesListScreen.ChooseTemplate
import navigation.screens.ElementTemplatesListScreen.ChooseTemplate.TemplateChoice.TemplateChoiceTemplate
import navigation.screens.ElementTemplatesListScreen.ChooseTemplateOrCategory
import navigation.screens.ElementTemplatesListScreen.ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult
import navigation.screens.ElementTemplatesListScreen.JustList

class ElementTemplatesListPresenter(
    private val screen: ElementTemplatesListScreen,
    private val elementsRepository: ElementsRepository,
    private val router: Router,
    private val screenLifecycle: TransactionRunner,
    private val screenCoroutineScope: TransactionScope,
    private val resources: Resources,
) : BasePresenter<ElementTemplatesListState>(),
    BackPressHandler,
    CoroutineScope {
    /**
     * Both flags are true only for ChooseTemplateOrCategory. isPicker is stamped onto every loaded
     * template and the view state, and isPickerScreen configures the category model.
     */
    private val isPicker = screen is ChooseTemplateOrCategory
    private val isPickerScreen = screen is ChooseTemplateOrCategory
    private val searchController = CategoryModel<ElementTemplateShort>(
        ElementTemplateShort::getCategory,
        ElementTemplateShort::getName,
        screen.elementId,
        false,
        isPickerScreen,
    )
    /**
     * Stays null until the model's first emission, and updateState does nothing until then.
     */
    private var loadedState: CategoryModel.State<ElementTemplateShort>? = null
    private var pickerMode: ElementTemplatesListState.TemplateAction? = null

    override val coroutineContext: CoroutineContext get() = screenCoroutineScope.coroutineContext

    init {
        // This collector is the only path from model changes to the view, so every query, toggle
        // or item change reaches the UI as a rebuilt state here.
        launch {
            searchController.observe().collect { state ->
                loadedState = state
                updateState()
            }
        }
        launch {
            // The initial load is started inside the screen's runInTransaction block.
            screenLifecycle.runInTransaction {
                loadTemplates()
            }
        }
    }

    /**
     * An open search counts even when its query is the empty string that activateSearch sets. Back
     * then clears it and consumes the event; otherwise false lets the caller handle back.
     */
    override fun onBackPressed(): Boolean {
        return if (loadedState?.query != null) {
            searchController.setQuery(null)
            true
        } else {
            false
        }
    }

    private fun updateState() {
        val state = loadedState ?: return
        // Optional actions are passed as null when not offered. For example, on JustList the
        // create, copy, rename and delete callbacks are set; on ChooseTemplate only
        // allowNoTemplate enables the no-template callback; expand and collapse follow the model's
        // flags.
        setState(
            ElementTemplatesListState(
                state.rootCategory.visibleItems,
                state.rootCategory.visibleCategories,
                ::onTemplateClick,
                ::onTemplatePicked,
                ::onCategoryPicked,
                if (screen is JustList) { ::createTemplate } else null,
                pickerMode,
                ::toggleCategory,
                if (state.canCollapseAll) ::collapseAll else null,
                if (state.canExpandAll) ::expandAll else null,
                isPicker,
                ::activateSearch,
                ::closeSearch,
                state.query,
                ::onSearchQueryChanged,
                if (screen is ChooseTemplate && screen.allowNoTemplate) {
                    ::chooseNoTemplate
                } else {
                    null
                },
                if (screen is JustList) { ::copyTemplate } else null,
                if (screen is JustList) { ::renameTemplate } else null,
                if (screen is JustList) { ::deleteTemplate } else null,
            )
        )
    }

    private fun activateSearch() {
        // Uses an empty string rather than null so the search counts as open with no text yet.
        searchController.setQuery("")
    }

    private fun chooseNoTemplate() {
        // Only ChooseTemplate can return a no-template choice, so other variants return without
        // acting.
        if (screen !is ChooseTemplate) return
        router.postResultAndClose(screen, ChooseTemplate.TemplateChoice.TemplateChoiceNoTemplate.INSTANCE)
    }

    private fun closeSearch() {
        searchController.setQuery(null)
    }

    private fun collapseAll() {
        searchController.resetSelectedCategories()
    }

    private fun createTemplate() {
        router.navigateTo(Create(screen.sheetId, null, null, null, null, 16, null))
    }

    private fun copyTemplate(template: ElementTemplateShort) {
        // Differs from createTemplate only by passing the copied template's elementId where
        // createTemplate passes null.
        router.navigateTo(Create(screen.sheetId, null, null, template.elementId, null, 16, null))
    }

    private fun deleteTemplate(template: ElementTemplateShort) {
        launch {
            val answer = router.navigateForResult(
                from = screen,
                screen = DeleteConfirmationScreen(),
            )
            // The repository delete runs only on a POSITIVE answer, but the list is reloaded
            // whatever the answer was.
            if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                elementsRepository.delete(template.elementId)
            }
            loadTemplates()
        }
    }

    private fun expandAll() {
        searchController.restoreSelectedCategories()
    }

    private fun loadTemplates() {
        launch {
            // Each result is copied with isPicker as its fourth field before replacing the model's
            // items, which then emits through the collector started in init.
            searchController.setItems(
                elementsRepository.searchElements(screen.sheetId, screen.elementId).map {
                    it.copy(it.elementId, it.name, it.category, isPicker)
                },
            )
        }
    }

    private fun onCategoryPicked(
        categoryPath: String,
    ) {
        // On ChooseTemplate a category pick closes the screen with no result;
        // ChooseTemplateOrCategory returns the path with null template id and name; JustList
        // ignores it.
        if (screen is ChooseTemplate) {
            router.close(screen)
        } else if (screen is ChooseTemplateOrCategory) {
            router.postResultAndClose(
                screen,
                ChooseTemplateOrCategoryResult(
                    categoryPath,
                    null,
                    null,
                )
            )
        } else if (screen is JustList) {
            noOp()
        }
    }

    private fun onSearchQueryChanged(query: String) {
        searchController.setQuery(query)
    }

    private fun onTemplateClick(template: ElementTemplateShort) {
        // Only ChooseTemplate returns the clicked template; every other variant, including
        // ChooseTemplateOrCategory, opens it through PelraViaScreen.Existing.
        if (screen is ChooseTemplate) {
            router.postResultAndClose(screen, TemplateChoiceTemplate(template.elementId))
        } else {
            router.navigateTo(PelraViaScreen.Existing(screen.sheetId, template.elementId, null, 4, null))
        }
    }

    private fun onTemplatePicked(
        template: ElementTemplateShort,
    ) {
        if (screen is ChooseTemplate) {
            router.postResultAndClose(screen, TemplateChoiceTemplate(template.elementId))
        } else if (screen is ChooseTemplateOrCategory) {
            // The result fills the opposite slots to onCategoryPicked: null path, with the
            // template's id and name.
            router.postResultAndClose(
                screen,
                ChooseTemplateOrCategoryResult(
                    null,
                    template.elementId,
                    template.name,
                )
            )
        } else if (screen is JustList) {
            noOp()
        }
    }

    private fun renameTemplate(template: ElementTemplateShort, name: String) {
        launch {
            // The rename finishes before the reload starts, since both run in order inside one
            // coroutine.
            elementsRepository.renameElement(template.elementId, name)
            loadTemplates()
        }
    }

    private fun toggleCategory(
        path: String,
    ) {
        searchController.toggleCategory(path)
    }
}
