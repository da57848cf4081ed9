package app.category

import android.content.res.Resources
import app.elements.ElementTemplateShort
import app.elements.ElementsRepository
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.noOp
import categories.CategoryModel
import presenter.BasePresenter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.BackHandler
import navigation.Router
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.PelraViaScreen
import navigation.screens.PelraViaScreen.NewPelraVia
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.ElementTemplatesListScreen.ChooseTemplate
import navigation.screens.ElementTemplatesListScreen.ChooseTemplate.TemplateChoice.ChooseTemplateTemplate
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
    BackHandler,
    CoroutineScope {
    private val isPicker = screen is ChooseTemplateOrCategory
    private val isPickerScreen = screen is ChooseTemplateOrCategory
    private val searchController = CategoryModel<ElementTemplateShort>(
        ElementTemplateShort::category,
        ElementTemplateShort::name,
        screen.elementId,
        false,
        isPickerScreen,
    )
    private var loadedState: CategoryModel.State<ElementTemplateShort>? = null
    private var pickerMode: ElementTemplatesListState.TemplateAction? = null

    /**
     * Every launch here inherits screenCoroutineScope's context, so this work is cancelled
     * together with that scope.
     */
    override val coroutineContext: CoroutineContext get() = screenCoroutineScope.coroutineContext

    init {
        launch {
            searchController.observe().collect { state ->
                loadedState = state
                updateState()
            }
        }
        // Templates are loaded through runWhenActive, so the repository is only queried while
        // screenLifecycle reports the screen as active.
        launch {
            screenLifecycle.runWhenActive {
                loadTemplates()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only while search is open. An empty query still counts as open, and
        // returning false leaves back handling to the caller.
        return if (loadedState?.query != null) {
            searchController.setQuery(null)
            true
        } else {
            false
        }
    }

    private fun updateState() {
        // Nothing is rendered until searchController has emitted its first state.
        val state = loadedState ?: return
        setState(
            ElementTemplatesListState(
                items = state.rootCategory.visibleItems,
                categories = state.rootCategory.visibleCategories,
                selectItem = ::onTemplateClick,
                pickItem = ::onTemplatePicked,
                pickCategory = ::onCategoryPicked,
                createItem = if (screen is JustList) { ::createTemplate } else null,
                pickerMode = pickerMode,
                toggleCategory = ::toggleCategory,
                collapseAll = if (state.canCollapseAll) ::collapseAll else null,
                expandAll = if (state.canExpandAll) ::expandAll else null,
                isPicker = isPicker,
                activateSearch = ::activateSearch,
                closeSearch = ::closeSearch,
                searchQuery = state.query,
                searchQueryChanged = ::onSearchQueryChanged,
                chooseNoItemButton =
                if (screen is ChooseTemplate && screen.allowNoTemplate) {
                    ::chooseNoTemplate
                } else {
                    null
                },
                copyItem = if (screen is JustList) { ::copyTemplate } else null,
                renameItem = if (screen is JustList) { ::renameTemplate } else null,
                deleteItem = if (screen is JustList) { ::deleteTemplate } else null,
            )
        )
    }

    private fun activateSearch() {
        // An empty string, not null, opens search. Null is the closed state that closeSearch and
        // onBackPressed restore.
        searchController.setQuery("")
    }

    private fun chooseNoTemplate() {
        if (screen !is ChooseTemplate) return
        router.finishWithResult(screen, ChooseTemplate.TemplateChoice.TemplateChoiceNoTemplate)
    }

    private fun closeSearch() {
        searchController.setQuery(null)
    }

    private fun collapseAll() {
        searchController.resetSelected()
    }

    private fun createTemplate() {
        router.navigateTo(NewPelraVia(screen.sheetId, null, null, null))
    }

    private fun copyTemplate(template: ElementTemplateShort) {
        // This matches createTemplate except for the last argument, which passes the source
        // template's elementId.
        router.navigateTo(NewPelraVia(screen.sheetId, null, null, template.elementId))
    }

    private fun deleteTemplate(template: ElementTemplateShort) {
        launch {
            val answer = router.awaitResult(
                from = screen,
                screen = DeleteConfirmationScreen(),
            )
            if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                elementsRepository.delete(template.elementId)
            }
            // The list reloads after every confirmation dialog, whatever the answer, and the
            // delete runs only on POSITIVE.
            loadTemplates()
        }
    }

    private fun expandAll() {
        searchController.restoreSelected()
    }

    private fun loadTemplates() {
        launch {
            searchController.setItems(
                elementsRepository.searchElements(screen.sheetId, screen.elementId).map {
                    // canPick is stamped from isPicker, so items can be picked only on a
                    // ChooseTemplateOrCategory screen.
                    it.copy(canPick = isPicker)
                },
            )
        }
    }

    private fun onCategoryPicked(
        categoryPath: String,
    ) {
        // On ChooseTemplate, picking a category closes the screen without delivering any result.
        if (screen is ChooseTemplate) {
            router.exit(screen)
        } else if (screen is ChooseTemplateOrCategory) {
            router.finishWithResult(
                screen,
                ChooseTemplateOrCategoryResult(
                    category = categoryPath,
                    templateId = null,
                    templateName = null,
                )
            )
        } else if (screen is JustList) {
            // On JustList, picking a category is deliberately ignored.
            noOp()
        }
    }

    private fun onSearchQueryChanged(query: String) {
        searchController.setQuery(query)
    }

    private fun onTemplateClick(template: ElementTemplateShort) {
        // On ChooseTemplate, a click returns the template as the result. On every other screen it
        // opens that template's settings.
        if (screen is ChooseTemplate) {
            router.finishWithResult(screen, ChooseTemplateTemplate(template.elementId))
        } else {
            router.navigateTo(PelraViaScreen.Existing(screen.sheetId, template.elementId))
        }
    }

    private fun onTemplatePicked(
        template: ElementTemplateShort,
    ) {
        if (screen is ChooseTemplate) {
            router.finishWithResult(screen, ChooseTemplateTemplate(templateId = template.elementId))
        } else if (screen is ChooseTemplateOrCategory) {
            router.finishWithResult(
                screen,
                ChooseTemplateOrCategoryResult(
                    category = null,
                    templateId = template.elementId,
                    templateName = template.name,
                )
            )
        } else if (screen is JustList) {
            // On JustList, picking a template is deliberately ignored.
            noOp()
        }
    }

    private fun renameTemplate(template: ElementTemplateShort, name: String) {
        launch {
            elementsRepository.renameElement(template.elementId, name)
            // The reload runs only after the rename call returns, so the list shows the new name.
            loadTemplates()
        }
    }

    private fun toggleCategory(
        path: String,
    ) {
        searchController.toggleCategory(path)
    }
}
