/*
 * Builds the state of a sheet's main screen from the sheet, its pages, the selected page and the
 * app bar elements, and routes the screen's actions to other screens. Init launches five
 * coroutines on the screen scope that write into shared fields: elements on property or premium
 * changes, the sheet on data-change events and once a minute, pages once, plus a sheet-count
 * analytics property. Every writer ends with publishState, which emits nothing until both sheet
 * and pages are loaded. The callbacks in the state navigate or change the selected page, then
 * republish.
 */
package app.sheet

import app.changelog.ChangelogShownPreference
import app.data.DataChangeListener
import app.elements.ElementsRepository
import app.elements.PremiumAccount
import app.elements.ShortElement
import app.features.id.Id
import app.pages.PageShort
import app.pages.PagesRepository
import presenter.BasePresenter
import app.property.PropertiesRepository
import app.schema.SchemaColumns
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import analytics.Analytics
import navigation.Router
import navigation.screens.ElementDetailsScreen
import navigation.screens.MainScreen
import navigation.screens.SettingsScreen
import navigation.screens.SheetListScreen
import navigation.screens.SheetPageScreen
import navigation.screens.SheetPageSelectionScreen
import navigation.screens.UpdatesScreen
import sheet.repository.Sheet
import sheet.repository.SheetRepository
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SheetMainScreenPresenter(
    private val pagesRepository: PagesRepository,
    private val sheetRepository: SheetRepository,
    private val router: Router,
    private val screen: MainScreen,
    private val lifecycle: TransactionRunner,
    private val screenCoroutineScope: TransactionScope,
    private val analytics: Analytics,
    private val changelogShownPreference: ChangelogShownPreference,
    private val elementsRepository: ElementsRepository,
    private val propertiesRepository: PropertiesRepository,
    private val premiumStatus: PremiumAccount,
    private val onDataChanged: DataChangeListener,
) : BasePresenter<SheetMainScreenState>(), CoroutineScope {

    /**
     * Every launch in this class uses the screen scope's context, so these coroutines share its
     * lifetime.
     */
    override val coroutineContext: CoroutineContext get() = screenCoroutineScope.coroutineContext

    /**
     * Shared fields written by the coroutines below and read by publishState; null until their
     * first load.
     */
    private var pages: List<PageShort>? = null
    private var sheet: Sheet? = null
    private var selectedPage: PageShort? = null
    private var elements: List<ShortElement> = emptyList()

    init {
        // Checked once, when the presenter is built.
        if (changelogShownPreference.shouldShow()) {
            router.navigateTo(UpdatesScreen())
        }

        launch {
            lifecycle.runInTransaction {
                // Reload the app bar elements whenever properties or the premium status change
                combine(
                    propertiesRepository.observeChanges().onStart { emit(Unit) },
                    premiumStatus.premiumFlow,
                ) { _, _ -> }
                    .mapLatest { elementsRepository.getElements(screen.elementId) }
                    .collectLatest {
                        // The onStart emit runs the first load without waiting for a property
                        // change, though combine still waits for premiumFlow's first value;
                        // mapLatest drops an unfinished load when a newer change arrives.
                        elements = it
                        publishState()
                    }
            }
        }

        launch {
            lifecycle.runInTransaction {
                // Refresh the sheet once a minute
                while (true) {
                    // The delay comes first, so this loop's first refresh is a minute after start;
                    // the data-change collector below makes the initial load.
                    delay(TimeUnit.MINUTES.toMillis(1))
                    sheet = sheetRepository.getSheet(screen.elementId)
                    // A sheet that no longer exists sends the user to the sheets list, and
                    // publishState then returns early.
                    openSheetsListIfMissing()
                    publishState()
                }
            }
        }

        launch {
            // Runs outside runInTransaction, unlike the other loaders.
            analytics.setUserProperty("sheet_count", sheetRepository.countSheets(false).toString())
        }

        launch {
            lifecycle.runInTransaction {
                pages = pagesRepository.getPages(screen.elementId)

                // Keeps a selection whose id is still in the list, otherwise falls back to the
                // first page: with pages [A, B], B stays selected, while a selected C becomes A;
                // an empty list gives null.
                if (selectedPage != null) {
                    val contains = pages.orEmpty().map { it.id }.contains(selectedPage?.id)
                    if (!contains) {
                        selectedPage = pages?.firstOrNull()
                    }
                } else {
                    selectedPage = pages?.firstOrNull()
                }
                publishState()
            }
        }

        launch {
            lifecycle.runInTransaction {
                // The onStart emit loads the sheet right away, before any change event.
                onDataChanged.observe(SchemaColumns.SHEET)
                    .onStart { emit(Unit) }
                    .collect {
                        sheet = sheetRepository.getSheet(screen.elementId)
                        openSheetsListIfMissing()
                        publishState()
                    }
            }
        }
    }

    private fun backToSheetsList() {
        router.navigateTo(SheetListScreen.Sheets())
    }

    private fun openSheetsListIfMissing() {
        if (sheet == null) backToSheetsList()
    }

    private fun editMode() {
        // Without a selected page the edit action does nothing.
        val selectedPageId = selectedPage?.id ?: return
        router.navigateTo(SheetPageScreen(screen.elementId, selectedPageId, true, null, 8, null))
    }

    private fun goToSettings() {
        router.navigateTo(SettingsScreen(screen.elementId, null, 2, null))
    }

    private fun onAppBarElementClick(elementId: Id) {
        router.navigateTo(ElementDetailsScreen(screen.elementId, elementId, false, null, 12, null))
    }

    private fun onMenuMoreClick() {
        launch {
            // Suspends until the selection screen returns; a null result leaves the current
            // selection unchanged.
            val pageId = router.navigateForResult(
                screen,
                SheetPageSelectionScreen(screen.elementId, null, 2, null),
            ) ?: return@launch
            // An id the repository can't resolve also leaves the selection as it was.
            selectedPage = pagesRepository.get(pageId) ?: return@launch
            publishState()
        }
    }

    private fun onPageSelected(page: PageShort) {
        selectedPage = page
        publishState()
    }

    private fun publishState() {
        // The return inside the argument list exits the whole function, so with the sheet loaded
        // but pages still null no state is set.
        val sheet = sheet ?: return
        setState(
            SheetMainScreenState(
                sheet.name,
                selectedPage,
                pages ?: return,
                ::backToSheetsList,
                ::goToSettings,
                ::onPageSelected,
                ::onMenuMoreClick,
                ::editMode,
                elements,
                ::onAppBarElementClick,
                null,
                sheet.backupError,
            )
        )
    }
}
