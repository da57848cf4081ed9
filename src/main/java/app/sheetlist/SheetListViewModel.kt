/*
 * Backs a list of sheets that doubles as a template picker. Repository sheets and, in picker mode,
 * built-in template assets go into CategoryModel instances. Their observed selections are cached
 * and merged by updateUiState into one SheetListState, whose callbacks carry the user's actions.
 * Most actions run in coroutines on scope: they walk through router.navigateForResult dialogs
 * (name entry, options, delete confirmation), then write to the repository or navigate to the
 * create, export or sheet screens. No state is published until the first sheet selection arrives.
 */
package app.sheetlist

import analytics.Analytics
import app.features.id.Id
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.NoOpKt.noOp
import app.util.Defaults
import categories.CategoryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.CommunityTemplatesScreen
import navigation.screens.CreateSheetScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.ExportSheetScreen
import navigation.screens.ImportSheetScreen
import navigation.screens.SettingsScreen
import navigation.screens.SheetListScreen
import navigation.screens.SheetListSheetOptionsScreen
import navigation.screens.SheetScreen
import navigation.screens.SheetTemplateScreen
import navigation.screens.TextInputScreen
import sheet.SheetSource
import sheet.repository.ShortSheet
import sheet.repository.SheetRepository
import templates.assets.TemplateAsset
import templates.assets.TemplateAssetCatalog

/**
 * The screen argument fixes the mode for the whole lifetime: a Templates screen turns on picker
 * mode, and its createSheet flag changes what clicks do. Repository observation runs inside
 * lifecycle's transaction, and every coroutine is launched on scope.
 */
class SheetListViewModel(
    private val sheetRepository: SheetRepository,
    private val defaultSheet: SheetSource,
    private val router: Router,
    private val screen: SheetListScreen,
    private val lifecycle: TransactionRunner,
    private val scope: TransactionScope,
    private val analytics: Analytics,
    private val templatesRepository: TemplateAssetCatalog
) {
    // The templates screen lists templates and built-in assets instead of regular sheets
    private val pickerMode : Boolean = screen is SheetListScreen.Templates
    /**
     * Stays null until updateUiState first runs with a non-null sheetSelection; after that each
     * update replaces the whole state object.
     */
    private val mutableUiState = MutableStateFlow<SheetListState?>(null)
    val uiState: Flow<SheetListState?> = mutableUiState.asStateFlow()
    /**
     * Latest snapshot emitted by sheetList; while it is null, updateUiState returns early and
     * nothing is published.
     */
    private var sheetSelection :CategoryModel.State<ShortSheet>? = null
    /**
     * mediumSection is enabled only outside picker mode.
     */
    private val sheetList = CategoryModel(ShortSheet::category, ShortSheet::name, mediumSection = !pickerMode)

    /**
     * Remains null outside picker mode, so the `== true` checks in updateUiState count a missing
     * asset list as unable to collapse or expand.
     */
    private var assetSelection :CategoryModel.State<TemplateAsset>? = null

    // Built-in assets are only shown in picker mode
    private val assetList = if (pickerMode)
        CategoryModel<TemplateAsset>({ it.category }, { it.name }, mediumSection = false)
    else {
        null
    }

    /**
     * Selected-sheet state is loaded before any observation starts. Then separate coroutines feed
     * the asset model, observe both models and observe the repository, so their updates can arrive
     * in any order.
     */
    init {
        defaultSheet.load()

        // Each emission replaces the cached sheet selection and republishes the state.
        scope.launch {
            sheetList.observe().collect{
                sheetSelection = it
                updateUiState()
            }
        }

        // Asset items are loaded once from the catalog, while the observer coroutine keeps
        // assetSelection current; both paths republish.
        assetList?.let{assetList ->
            scope.launch {
                assetList.setItems(templatesRepository.getAvailableAssets())
                updateUiState()
            }
            scope.launch {
                assetList.observe().collect{
                    assetSelection = it
                    updateUiState()
                }
            }
        }

        scope.launch {
            lifecycle.runInTransaction {
                // collectLatest drops the handling of an older list as soon as a newer one is
                // emitted.
                sheetRepository.observeAll(pickerMode).collectLatest{
                    sheetList.setItems(it)
                    // Outside picker mode the item count is reported as a string, for example 12
                    // sheets gives "12".
                    if (!pickerMode) analytics.setUserProperty("sheet_count", sheetList.itemCount.toString())
                    updateUiState()
                }
            }
        }
    }

    /**
     * Acts on both models so one action collapses sheets and built-ins alike.
     */
    private fun collapseAll(){
        sheetList.resetSelectedCategories()
        assetList?.resetSelectedCategories()
    }

    private fun createFromFile(){
        // Hands the import screen the current item count and whether the import is for the picker.
        router.navigateTo(ImportSheetScreen(sheetList.itemCount, pickerMode, null, 4, null))
    }

    /**
     * Asks for a name, then awaits creation from the asset, then makes the new sheet the default
     * and opens it. A dismissed dialog (null), a blank name or a null id from the create screen
     * ends the flow silently.
     */
    private fun createSheetAndOpen(item: TemplateAsset) {
        scope.launch {
            val name: String = router.navigateForResult(screen, TextInputScreen.EnterName(TextInputScreen.EnterName.NameType.Sheet, null, false, null, 14, null))
                ?: return@launch
            if (name.isBlank()) return@launch

            val from = CreateSheetScreen.From.Asset(item.assetFileName, item.category)

            val sheetId: Id = router.navigateForResult(
                screen,
                CreateSheetScreen(
                    from,
                    name,
                    false, null, 8, null
                ),
            )
                ?: return@launch

            defaultSheet.set(sheetId)
            router.navigateTo(SheetScreen(sheetId, null, 2, null))
        }
    }

    /**
     * Same flow as the asset overload; a null item gives a null source, so the sheet is created
     * without a template.
     */
    private fun createSheetAndOpen(item: ShortSheet?) {
        scope.launch {
            val name: String = router.navigateForResult(screen, TextInputScreen.EnterName(TextInputScreen.EnterName.NameType.Sheet, null, false, null, 14, null)) ?: return@launch
            if (name.isBlank()) return@launch

            val from = item?.let { CreateSheetScreen.From.Sheet(it.id) }

            val sheetId: Id = router.navigateForResult(screen, CreateSheetScreen(from, name, false, null, 8, null)) ?: return@launch

            defaultSheet.set(sheetId)
            router.navigateTo(SheetScreen(sheetId, null, 2, null))
        }
    }

    private fun createWithoutTemplate() {
        createSheetAndOpen(null)
    }

    /**
     * Restores the previously selected categories on both models, the counterpart of collapseAll.
     */
    private fun expandAll(){
        sheetList.restoreSelectedCategories()
        assetList?.restoreSelectedCategories()
    }

    private fun openAsset(item: TemplateAsset) {
        // Each export gets a fresh instance id from Defaults.
        router.navigateTo(ExportSheetScreen(ExportSheetScreen.From.Asset(item.assetFileName, item.category), Defaults.newInstanceId()))
    }

    private fun openSheet(item: ShortSheet) {
        router.navigateTo(ExportSheetScreen(ExportSheetScreen.From.Sheet(item.id), Defaults.newInstanceId()))
    }

    private fun goToCommunityTemplates(){
        router.navigateTo(CommunityTemplatesScreen())
    }

    /**
     * In picker mode the template screen opens and the default sheet is left unchanged. Otherwise
     * the default is set right away, and logging plus navigation follow in a coroutine.
     */
    private fun goToSheet(id: Id) {
        if (pickerMode) {
            router.navigateTo(SheetTemplateScreen(id, null, 2, null))
        }
        else {
            defaultSheet.set(id)
            scope.launch {
                analytics.logSheetOpen(id)
                router.navigateTo(SheetScreen(id, null, 2, null))
            }
        }
    }

    private fun navigateBack() {
        router.close(screen)
    }

    /**
     * On the Sheets screen a tap on an asset shows its options. On a Templates screen with
     * createSheet it starts creating a sheet from the asset.
     */
    private fun onAssetClick(item: TemplateAsset) {
        when (screen){
            is SheetListScreen.Sheets -> onAssetLongClick(item)
            is SheetListScreen.Templates -> if (screen.createSheet) createSheetAndOpen(item) else onAssetLongClick(item)
        }
    }

    /**
     * Asset options allow only Export and Copy; Delete, Edit and Rename raise an error, so the
     * options screen must not return them for assets.
     */
    private fun onAssetLongClick(item: TemplateAsset) {
        scope.launch {

            when(
                val result = router.navigateForResult<SheetListSheetOptionsScreen.Action, SheetListSheetOptionsScreen>(
                    screen,
                    SheetListSheetOptionsScreen(item.name, true, true, null, 8, null)
                )
            ){
                null -> noOp()
                SheetListSheetOptionsScreen.Action.Export -> {
                    openAsset(item)
                }
                SheetListSheetOptionsScreen.Action.Copy -> {
                    onCopyAssetClick(item)
                }

                SheetListSheetOptionsScreen.Action.Delete,
                SheetListSheetOptionsScreen.Action.Edit,
                SheetListSheetOptionsScreen.Action.Rename -> error("Unsupported result $result")
            }

        }
    }

    private fun onCopyAssetClick(item: TemplateAsset) {
        scope.launch {

            // A null result (dismissed) or a blank name aborts the copy.
            val name = router.navigateForResult<String, TextInputScreen.EnterCopyName>(screen, TextInputScreen.EnterCopyName(item.name, null, 2, null)) ?: return@launch
            if (name.isBlank()) return@launch

            // Navigates without awaiting a result, so the new copy does not become the default and
            // is not opened from here.
            router.navigateTo(
                CreateSheetScreen(
                    CreateSheetScreen.From.Asset(
                            item.assetFileName,
                            item.category
                        ),
                    name,
                    pickerMode, null, 8, null
                )
            )
        }
    }

    private fun onCopyClick(item: ShortSheet) {
        scope.launch {

            val name = router.navigateForResult<String, TextInputScreen.EnterCopyName>(screen, TextInputScreen.EnterCopyName(item.name, null, 2, null)) ?: return@launch
            if (name.isBlank()) return@launch

            router.navigateTo(CreateSheetScreen(
                CreateSheetScreen.From.Sheet(item.id),
                name,
                pickerMode, null, 8, null
            ))
        }
    }

    /**
     * In picker mode a new template is created from no source and the returned id is ignored.
     * Otherwise the Templates list is opened so the user picks a source first.
     */
    private fun onCreateSheetClick() {
		if (pickerMode) {
			scope.launch {
				val name: String = router.navigateForResult(screen, TextInputScreen.EnterName(TextInputScreen.EnterName.NameType.Sheet, null, false, null, 14, null)) ?: return@launch
				if (name.isBlank()) return@launch

				router.navigateForResult<Id, CreateSheetScreen>(
					screen,
					CreateSheetScreen(
						null,
						name,
						true, null, 8, null
					),
				)
			}
		} else {
			router.navigateTo(SheetListScreen.Templates(true, null, 2, null))
		}
    }

    private fun onDeleteSheetClick(item: ShortSheet) {
        scope.launch {

            // The sheet is deleted only on POSITIVE; a dismissal or any other answer leaves it in
            // place.
            val answer = router.navigateForResult<DeleteConfirmationScreen.Answer, DeleteConfirmationScreen>(screen, DeleteConfirmationScreen()) ?: return@launch
            if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                sheetRepository.delete(item.id)
            }
        }

    }

    private fun onRenameSheetClick(sheet: ShortSheet) {
        scope.launch {
            val name: String = router.navigateForResult(screen, TextInputScreen.Rename(sheet.name, null, 2, null)) ?: return@launch
            // A blank new name leaves the sheet unchanged.
            if (name.isBlank()) {
            } else {
                renameSheet(sheet, name)
            }
        }
    }

    private fun onSettingsClick(){
        router.navigateTo(SettingsScreen())
    }

    /**
     * On the Sheets screen a tap opens the sheet. On a Templates screen it either creates from it
     * (createSheet) or shows its options.
     */
    private fun onSheetClick(item: ShortSheet) {
        when (screen){
            is SheetListScreen.Sheets -> goToSheet(item.id)
            is SheetListScreen.Templates -> if (screen.createSheet) createSheetAndOpen(item) else onSheetLongClick(item)
        }
    }

    private fun onSheetLongClick(item: ShortSheet) {
        scope.launch {

            when(
                router.navigateForResult<SheetListSheetOptionsScreen.Action, SheetListSheetOptionsScreen>(
                    screen,
                    SheetListSheetOptionsScreen(item.name, item.template, false, null, 12, null)
                )
            ){
                // A dismissed options dialog does nothing.
                null -> noOp()

                SheetListSheetOptionsScreen.Action.Delete -> {
                    onDeleteSheetClick(item)
                }

                SheetListSheetOptionsScreen.Action.Export -> {
                    openSheet(item)
                }

                SheetListSheetOptionsScreen.Action.Rename -> {
                    onRenameSheetClick(item)
                }

                SheetListSheetOptionsScreen.Action.Copy -> {
                    onCopyClick(item)
                }

                SheetListSheetOptionsScreen.Action.Edit -> {
                    // Edit reuses goToSheet, so in picker mode it opens the template screen rather
                    // than a regular sheet.
                    goToSheet(item.id)
                }
            }
        }
    }

    private fun renameSheet(sheet: ShortSheet, name: String) {
        // The rename runs in its own coroutine; the updated name reaches the list through the
        // repository observation in init.
        scope.launch {
            sheetRepository.rename(sheet.id, name)
        }
    }

    private fun toggleBuiltInsCategory(category: String) {
        // Does nothing outside picker mode, where there is no asset list.
        assetList?.toggleCategory(category)
    }

    private fun toggleCategory(category: String){
        sheetList.toggleCategory(category)
    }

    /**
     * Builds the state from the cached selections, with null callbacks standing for hidden
     * actions. For example, a Templates screen with createSheet=true drops create and both
     * long-click handlers, offers createWithoutTemplate, hides settings and shows back and
     * community templates. If sheets cannot collapse but assets can, collapseAll is still offered.
     */
    private fun updateUiState() {
        val sheetSelection = sheetSelection ?: return
        val screenIsTemplates = pickerMode
        val screenIsTemplatesAndCreateSheet = screen is SheetListScreen.Templates && screen.createSheet

        val assetSelection = assetSelection
        val canCollapseAll = sheetSelection.canCollapseAll || assetSelection?.canCollapseAll == true
        val canExpandAll = sheetSelection.canExpandAll || assetSelection?.canExpandAll == true

        mutableUiState.value = SheetListState(
            sheetSelection.rootCategory,
            assetSelection?.rootCategory,

            if (screenIsTemplatesAndCreateSheet) null else ::onCreateSheetClick,

            ::onSheetClick,
            if (screenIsTemplatesAndCreateSheet) null else ::onSheetLongClick,
            ::onAssetClick,
            if (screenIsTemplatesAndCreateSheet) null else ::onAssetLongClick,

            if (screenIsTemplates) null else ::onSettingsClick,
            ::createFromFile,

            ::toggleCategory,
            ::toggleBuiltInsCategory,

            if (screenIsTemplatesAndCreateSheet) ::createWithoutTemplate else null,

            if (canCollapseAll) ::collapseAll else null,
            if (canExpandAll) ::expandAll else null,

            screenIsTemplates,

            if (screenIsTemplates) ::navigateBack else null,

            if (screenIsTemplates) ::goToCommunityTemplates else null,
        )
    }
}
