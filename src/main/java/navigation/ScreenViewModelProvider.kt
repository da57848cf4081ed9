package navigation

import app.exportsheet.ExportSheetViewModel
import navigation.screens.ExportSheetScreen
import pelravia.PelraViaPresenter
import navigation.screens.PelraViaScreen
import app.bonus.details.BonusDetailsPresenter
import bonusdetails.BonusDetailsState
import navigation.screens.BonusDetailsScreen
import app.billing.DonatesPresenter
import app.bonustype.SelectBonusTypePresenter
import app.category.ElementTemplatesListPresenter
import app.charactersheet.sheetsettings.SettingsViewModel
import app.createsheet.CreateSheetViewModel
import app.createtag.CreateTagPresenter
import app.di.AppContainer
import app.dice.RerollPresenter
import app.dice.roller.DiceRollerPresenter
import app.elementdetails.ElementDetailsPresenter
import app.importsheet.ImportSheetViewModel
import app.prirator.PrinoRelPresenter
import app.propertieslist.PropertiesListPresenter
import app.propertydetails.PropertyDetailsPresenter
import app.propertyoverride.PropertyOverridePresenter
import app.sheet.page.SheetPagePresenter
import app.propertysettings.PropertySettingsPresenter
import app.propertysettings.PropertySettingsState
import app.sheet.SheetMainScreenPresenter
import app.sheet.editor.ElementDescriptionViewModel
import app.sheetlist.SheetListViewModel
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import calculator.CalculatorViewModel
import createproperty.CreatePropertyPresenter
import navigation.screens.CalculatorScreen
import navigation.screens.CreatePropertyScreen
import navigation.screens.CreateSheetScreen
import navigation.screens.CreateTagScreen
import navigation.screens.DiceRollerScreen
import navigation.screens.DonatesScreen
import navigation.screens.ElementDescriptionScreen
import navigation.screens.ElementDetailsScreen
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.ImportSheetScreen
import navigation.screens.MainScreen
import navigation.screens.PrinoRelScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertyOverrideScreen
import navigation.screens.SheetPageScreen
import navigation.screens.PropertySettingsScreen
import navigation.screens.PropertyTagsScreen
import navigation.screens.RerollScreen
import navigation.screens.Screen
import navigation.screens.SelectBonusTypeScreen
import navigation.screens.SelectIconScreen
import navigation.screens.SettingsScreen
import navigation.screens.SheetListScreen
import navigation.screens.SheetPageSelectionScreen
import navigation.screens.UpdatesScreen
import pageselect.PageSelectionPresenter
import presenter.BasePresenter
import propertytags.PropertyTagsPresenter
import selecticon.SelectIconViewModel
import updates.UpdatesPresenter

/**
 * Builds the presenter or view model of one routed screen from the app's container, the screen's
 * coroutine scope and its lifecycle runner (both kept by the host fragment). The routes call the
 * presenter factories; the Compose renderers and SheetPageFragment call the view-model factories.
 */
class ScreenViewModelProvider(
    private val container: AppContainer,
    private val screen: Screen,
    private val scope: TransactionScope,
    private val runner: TransactionRunner,
) {
    private val router: Router get() = container.routerComponent

    fun sheetMainPresenter(screen: MainScreen) = SheetMainScreenPresenter(
        container.hintStore, container.bonusRepository, router, screen, runner, scope, container.fileStoreHandle,
        container.changelogShownPreference, container.offerRepository, container.analyticsHub, container.tagRepository,
        container.counterStore,
    )

    fun bonusDetailsPresenter(screen: BonusDetailsScreen): BasePresenter<BonusDetailsState> = BonusDetailsPresenter(
        container.analyticsHub, container.offerRepository, screen, router, container.resources, runner, scope,
        container.balanceStore,
    )

    fun createPropertyPresenter(screen: CreatePropertyScreen) =
        CreatePropertyPresenter(container.analyticsHub, screen, scope, router, container.offerRepository)

    fun createTagPresenter(screen: CreateTagScreen) =
        CreateTagPresenter(scope, container.notificationStore, screen, router)

    fun diceRollerPresenter(screen: DiceRollerScreen) = DiceRollerPresenter(
        screen, container.analyticsHub, container.createDataSource(), router, container.resources, scope,
        container.createPageLoader(), container.tagRepository, container.offerRepository,
    )

    fun donatesPresenter(screen: DonatesScreen) = DonatesPresenter(container.propertyStore, scope)

    fun elementDetailsPresenter(screen: ElementDetailsScreen) = ElementDetailsPresenter(
        container.offerRepository, container.analyticsHub, container.createNotificationBuilder(), router, screen, runner, scope,
    )

    fun pelraViaPresenter(screen: PelraViaScreen) = PelraViaPresenter(
        container.offerRepository, screen, router, container.analyticsHub, runner, scope, container.createNotificationBuilder(),
        container.tagRepository, container.resources,
    )

    fun elementTemplatesPresenter(screen: ElementTemplatesListScreen) = ElementTemplatesListPresenter(
        screen, container.offerRepository, router, runner, scope, container.resources,
    )

    fun propertiesPresenter(screen: PropertiesScreen) = PropertiesListPresenter(
        screen, container.analyticsHub, router, container.resources, container.createNotificationBuilder(), runner, scope,
    )

    fun propertyDetailsPresenter(screen: PropertyDetailsScreen) = PropertyDetailsPresenter(
        container.analyticsHub, container.createNotificationBuilder(), router, screen, runner, container.notificationStore, scope,
    )

    fun propertySettingsPresenter(screen: PropertySettingsScreen): BasePresenter<PropertySettingsState> = PropertySettingsPresenter(
        screen, router, container.analyticsHub, container.resources, runner, container.notificationStore, scope,
    )

    fun propertyTagsPresenter(screen: PropertyTagsScreen) = PropertyTagsPresenter(
        scope, container.notificationStore, screen, runner, router, container.analyticsHub, container.resources,
    )

    fun propertyOverridePresenter(screen: PropertyOverrideScreen) = PropertyOverridePresenter(
        container.analyticsHub, screen, router, runner, scope, container.resources, container.offerRepository,
    )

    fun sheetPagePresenter(screen: SheetPageScreen) = SheetPagePresenter(
        container.offerRepository, container.hintStore, container.createNotificationBuilder(), container.analyticsHub,
        router, screen, container.resources, runner, scope, container.fileStoreHandle, container.pageCache,
    )

    /** The pages of the sheet screen's pager (SheetPageFragment). */
    fun create(screen: SheetPageScreen) = sheetPagePresenter(screen)

    fun rerollPresenter(screen: RerollScreen) = RerollPresenter(screen, router, scope)

    fun prinoRelPresenter(screen: PrinoRelScreen) = PrinoRelPresenter(container.createPageLoader(), scope, screen)

    fun selectBonusTypePresenter(screen: SelectBonusTypeScreen) =
        SelectBonusTypePresenter(scope, container.balanceStore, screen, router)

    fun selectIconPresenter(screen: SelectIconScreen) = SelectIconViewModel(router, screen, scope)

    /** The what's-new sheet (UpdatesScreen). */
    fun bottomSheetPresenter(screen: UpdatesScreen) = UpdatesPresenter()

    fun pageSelectionPresenter(screen: SheetPageSelectionScreen) =
        PageSelectionPresenter(container.hintStore, router, screen)

    // View models of the Compose screens.

    fun provideViewModel(screen: SheetListScreen) = SheetListViewModel(
        container.bonusRepository, container.routerFacade, router, screen, runner, scope, container.fileStoreHandle,
        container.templateAssets,
    )

    fun create(screen: CreateSheetScreen) = CreateSheetViewModel(
        container.createSyncRequest(), scope, screen, container.bonusRepository, container.fileStoreHandle, router,
        container.createUrlResolver(),
    )

    fun getImportSheetViewModel(screen: ImportSheetScreen) = ImportSheetViewModel(
        router, scope, screen, container.createSyncRequest(), container.fileStoreHandle, container.createUrlResolver(),
    )

    fun getViewModel(screen: ExportSheetScreen) =
        ExportSheetViewModel(router, scope, screen, container.context, container.widgetFactory)

    fun settingsViewModel(screen: SettingsScreen) = SettingsViewModel(
        container.hintStore, container.bonusRepository, screen, router, runner, scope, container.tagRepository,
        container.logHub,
    )

    fun create(screen: CalculatorScreen) = CalculatorViewModel(
        container.analyticsHub, router, container.createDataSource(), screen, container.createNotificationBuilder(), scope,
        container.fileStoreHandle,
    )

    fun elementDescriptionViewModel(screen: ElementDescriptionScreen) =
        ElementDescriptionViewModel(container.offerRepository, router, screen, scope)
}
