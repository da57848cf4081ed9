/*
 * View model for a settings screen that shows app-wide options and, when the screen carries a
 * sheet id, that sheet's options and its page list. update() reloads the sheet and pages from
 * their repositories, closes the screen if a requested sheet is missing, then has buildState()
 * publish a SettingsState whose callbacks point back at this class's private handlers. Each
 * handler either navigates through the router, or waits for a result screen, writes to a
 * repository and calls update() again so the published state shows the change. The state is
 * rebuilt once at start and on every dark theme emission.
 */
package app.charactersheet.sheetsettings

import app.elements.PremiumAccount
import app.features.id.Id
import app.pages.PageShort
import app.pages.PagesRepository
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.Defaults
import co.touchlab.kermit.Logger
import theme.DarkThemeSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.CommunityScreen
import navigation.screens.CreateSheetScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.DonatesScreen
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.ExportSheetScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PrinoRelScreen
import navigation.screens.SelectIconScreen
import navigation.screens.SettingsScreen
import navigation.screens.SheetListScreen
import navigation.screens.SheetPageScreen
import navigation.screens.TextInputScreen
import navigation.screens.UpdatesScreen
import app.charactersheet.sheetsettings.SettingsState.SheetSettingsState
import sheet.repository.Sheet
import sheet.repository.SheetRepository

class SettingsViewModel(
    private val pagesRepository: PagesRepository,
    private val sheetRepository: SheetRepository,
    private val screen: SettingsScreen,
    private val router: Router,
    private val lifecycle: TransactionRunner,
    private val scope: TransactionScope,
    private val premiumStatus: PremiumAccount,
    private val darkThemeSettings: DarkThemeSettings
) {
    /**
     * Cached results of the last update(); both stay null when the screen has no sheet id, and
     * handlers that need a sheet return early while sheet is null.
     */
    private var sheet: Sheet? = null
    private var pages: List<PageShort>? = null

    /**
     * Starts as null, so collectors see null until the first buildState() call finishes.
     */
    private val mutableState = MutableStateFlow<SettingsState?>(null)
    val state: Flow<SettingsState?> = mutableState.asStateFlow()

    init {
        scope.launch {
            lifecycle.runInTransaction {
                update()
            }
        }
        // Rebuild the state whenever the dark theme setting changes
        scope.launch {
            lifecycle.runInTransaction {
                // collectLatest keeps this coroutine alive while the flow is collected; each
                // emission calls update(), and buildState() then reads the theme's current value.
                darkThemeSettings.darkTheme.collectLatest {
                    update()
                }
            }
        }
    }


    private fun changeDarkTheme(value: Boolean?) {
        darkThemeSettings.setDarkTheme(value)
    }

    /**
     * Needs a loaded sheet; the input screen is pre-filled with the current category, or an empty
     * string if there is none.
     */
    private fun changeTemplateCategory() {
        val id = sheet?.id ?: return

        scope.launch {
            val res = router.navigateForResult(
                screen,
                TextInputScreen.EnterName(
                    TextInputScreen.EnterName.NameType.Category,
                    sheet?.category ?: "",
                    true, null, 8, null
                )
            )
            // A null result leaves the category unchanged, but unlike page names an empty or blank
            // string is still saved.
            res ?: return@launch

            sheetRepository.setCategory(id, res)
            update()
        }
    }

    private fun chooseIcon(page: PageShort) {
        scope.launch {
            val newIcon = router.navigateForResult(screen, SelectIconScreen())
            Logger.d { "selected icon $newIcon" }
            // The log line runs before this check, so cancelled selections are logged as null.
            newIcon ?: return@launch
            pagesRepository.setPageIcon(page.id, newIcon)
            update()
        }
    }

    private fun closeIfNoSheet() {
        // Closes only when a sheet was requested but not found; a screen opened without a sheet id
        // stays open with the app-wide settings.
        if (sheet == null && screen.sheetId != null) router.close(screen)
    }

    private fun closeScreen() {
        router.close(screen)
    }

    private fun createPage() {
        val id = sheet?.id ?: return
        scope.launch {
            val newItem = router.navigateForResult(
                screen,
                TextInputScreen.EnterName(
                    TextInputScreen.EnterName.NameType.Page, null, false, null, 14, null
                )
            )
            // A null or blank name cancels page creation.
            if (newItem.isNullOrBlank()) return@launch
            pagesRepository.create(id, newItem)
            update()
        }
    }

    private fun deletePage(page: PageShort) {
        scope.launch {
            val answer = router.navigateForResult(screen, DeleteConfirmationScreen())
            if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                pagesRepository.delete(page.id)
            }
            // Runs whatever the answer, so the state is reloaded even when nothing was deleted.
            update()
        }
    }

    private fun editPage(page: PageShort) {
        val id = sheet?.id ?: return
        // Navigates without waiting for a result, so this state is not refreshed when that screen
        // closes.
        router.navigateTo(
            SheetPageScreen(
                id,
                page.id,
                true, null, 8, null
            )
        )
    }

    private fun goToProperties() {
        val id = sheet?.id ?: return

        router.navigateTo(
            PropertiesScreen.ListScreen(
                id, null, null, 6, null
            )
        )
    }

    private fun goToTemplates() {
        val id = sheet?.id ?: return
        router.navigateTo(ElementTemplatesListScreen.JustList(
            id, null, 2, null
        ))
    }

    private fun onChangelogClick() {
        router.navigateTo(UpdatesScreen())
    }

    private fun onCommunityClick() {
        router.navigateTo(CommunityScreen())
    }

    private fun onDonateClick() {
        router.navigateTo(DonatesScreen())
    }

    private fun onEditSheetTemplatesClick() {
        router.navigateTo(
            SheetListScreen.Templates()
        )
    }

    private fun onPrinoRelClick() {
        // Checks screen.sheetId rather than the cached sheet, so this does not depend on update()
        // having finished.
        if (screen.sheetId == null) return
        router.navigateTo(PrinoRelScreen(screen.sheetId, null, 2, null))
    }

    private fun renamePage(page: PageShort) {
        scope.launch {
            val newName = router.navigateForResult(
                screen,
                TextInputScreen.Rename(
                    page.title, null, 2, null
                )
            )
            if (newName.isNullOrBlank()) return@launch

            pagesRepository.rename(page, newName)
            update()
        }
    }

    /**
     * Clamps index to 0..size-1 of the cached pages; with 3 pages, 7 becomes 2 and -1 becomes 0.
     * With no pages the bound becomes -1, and the lookup below then finds nothing and returns.
     */
    private fun reorder(id: Id, index: Int) {
        val allPages = pages ?: return
        var index = index

        if (index < 0) {
            index = 0
        } else if (index > allPages.size - 1) {
            index = allPages.size - 1
        }

        scope.launch {
            val old = allPages.indexOfFirst { it.id == id }
            // Unknown ids or a move to the same slot skip the repository write.
            if (old < 0 || old == index) return@launch
            val item = allPages[old]

            val list = allPages.toMutableList()

            // Example: pages [A, B, C] with C moved to 0: removing gives [A, B], inserting gives
            // [C, A, B], and the whole list goes to applyNewOrder.
            list.remove(item)
            list.add(index, item)

            pagesRepository.applyNewOrder(list)
            update()
        }
    }

    private fun saveAsTemplate() {
        val sh = sheet ?: return
        scope.launch {
            val newItem = router.navigateForResult(
                screen,
                TextInputScreen.EnterName(
                    TextInputScreen.EnterName.NameType.Template,
                    sh.name, false, null, 12, null
                )
            )

            if (newItem.isNullOrBlank()) return@launch
            router.navigateTo(
                CreateSheetScreen(
                    CreateSheetScreen.From.Sheet(
                        sh.id
                    ),
                    newItem,
                    true, null, 8, null
                )
            )
        }
    }

    private fun saveToFile() {
        val id = sheet?.id ?: return
        scope.launch {
            // Each export is given a new instance id from Defaults.newInstanceId().
            router.navigateTo(ExportSheetScreen(ExportSheetScreen.From.Sheet(id), Defaults.newInstanceId()))
        }
    }

    private fun update() {
        scope.launch {
            // Both are read again on every call; a null sheetId skips both lookups and leaves them
            // null.
            pages = screen.sheetId?.let { pagesRepository.getPages(it) }
            sheet = screen.sheetId?.let { sheetRepository.getSheet(it) }

            closeIfNoSheet()
            buildState()
        }
    }

    /**
     * The sheet section is null unless both sheet and pages are loaded. The PrinoRel entry is
     * offered only to premium accounts, and the save-as-template entry only for sheets that are
     * not templates themselves.
     */
    private fun buildState() {
        val sh = sheet
        val pag = pages

        val sheetSettingsState = if (sh == null || pag == null) null
        else SheetSettingsState(
            sh.name,
            if (premiumStatus.isPremium) ::onPrinoRelClick else null,
            ::goToProperties,
            ::goToTemplates,
            pag,
            ::reorder,
            ::renamePage,
            ::deletePage,
            ::createPage,
            ::editPage,
            ::chooseIcon,
            sh.category,
            ::changeTemplateCategory,
            ::saveToFile,
            if (!sh.template) ::saveAsTemplate else null,
        )

        // Uses the flow's current value rather than the value that triggered the rebuild.
        val darkTheme = darkThemeSettings.darkTheme.value

        mutableState.value = SettingsState(
            sheetSettingsState,
            ::onCommunityClick,
            ::onDonateClick,
            ::onChangelogClick,
            ::closeScreen,

            darkTheme,
            ::changeDarkTheme,

            if (screen.sheetId == null) ::onEditSheetTemplatesClick else null
        )
    }
}
