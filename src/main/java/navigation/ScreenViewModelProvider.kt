/*
 * Every factory builds a new presenter or view model on each call, combining the screen passed to
 * it with this provider's router, scope and runner and with repositories, resources and analytics
 * read from the container. Nothing is cached, so two calls for the same screen give two
 * independent objects. Factories that need a calculator, formula repository, PrinoRel repository
 * or export/import helpers call the container's create methods rather than reading a container
 * property. All constructor calls are positional, so each argument list follows its own class's
 * parameter order, which varies from class to class.
 */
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
    /**
     * A getter rather than a stored value: container.router is read at the moment each factory
     * runs, not when the provider is built.
     */
    private val router: Router get() = container.router

    /**
     * Besides the usual repositories, the sheet screen presenter gets the changelog preference and
     * the data change listener; its router, screen, runner, scope order differs from most
     * factories below.
     */
    fun sheetMainPresenter(screen: MainScreen) = SheetMainScreenPresenter(
        container.pagesRepository, container.sheetRepository, router, screen, runner, scope, container.analytics,
        container.changelogShownPreference, container.elementsRepository, container.propertiesRepository, container.tagRepository,
        container.dataChangeListener,
    )

    /**
     * Typed as BasePresenter<BonusDetailsState>, so callers see only the base presenter API and
     * not BonusDetailsPresenter itself.
     */
    fun bonusDetailsPresenter(screen: BonusDetailsScreen): BasePresenter<BonusDetailsState> = BonusDetailsPresenter(
        container.propertiesRepository, container.elementsRepository, screen, router, container.resources, runner, scope,
        container.bonusTypesRepository,
    )

    /**
     * Gets the scope but no runner, unlike the element and property presenters.
     */
    fun createPropertyPresenter(screen: CreatePropertyScreen) =
        CreatePropertyPresenter(container.propertiesRepository, screen, scope, router, container.elementsRepository)

    /**
     * Built only from the scope, the tag repository, the screen and the router.
     */
    fun createTagPresenter(screen: CreateTagScreen) =
        CreateTagPresenter(scope, container.propertyTagsRepository, screen, router)

    /**
     * Gets resources as well as repositories, plus the results of createCalculator() and
     * createPrinoRelRepository(), with the screen as its first argument.
     */
    fun diceRollerPresenter(screen: DiceRollerScreen) = DiceRollerPresenter(
        screen, container.propertiesRepository, container.createCalculator(), router, container.resources, scope,
        container.createPrinoRelRepository(), container.tagRepository, container.elementsRepository,
    )

    /**
     * Reads container.propertyStore and the scope; no router is passed.
     */
    fun donatesPresenter(screen: DonatesScreen) = DonatesPresenter(container.propertyStore, scope)

    /**
     * Gets a formula repository along with the element and property repositories; router, screen,
     * runner and scope follow in that order.
     */
    fun elementDetailsPresenter(screen: ElementDetailsScreen) = ElementDetailsPresenter(
        container.elementsRepository, container.propertiesRepository, container.createFormulaRepository(), router, screen, runner, scope,
    )

    /**
     * Same formula repository source as the element details presenter, plus tags and resources;
     * the screen comes second.
     */
    fun pelraViaPresenter(screen: PelraViaScreen) = PelraViaPresenter(
        container.elementsRepository, screen, router, container.propertiesRepository, runner, scope, container.createFormulaRepository(),
        container.tagRepository, container.resources,
    )

    /**
     * The screen comes first here, and no formula repository is needed.
     */
    fun elementTemplatesPresenter(screen: ElementTemplatesListScreen) = ElementTemplatesListPresenter(
        screen, container.elementsRepository, router, runner, scope, container.resources,
    )

    /**
     * Passes resources and a formula repository before runner and scope.
     */
    fun propertiesPresenter(screen: PropertiesScreen) = PropertiesListPresenter(
        screen, container.propertiesRepository, router, container.resources, container.createFormulaRepository(), runner, scope,
    )

    /**
     * Uses the property tags repository, placed between runner and scope.
     */
    fun propertyDetailsPresenter(screen: PropertyDetailsScreen) = PropertyDetailsPresenter(
        container.propertiesRepository, container.createFormulaRepository(), router, screen, runner, container.propertyTagsRepository, scope,
    )

    /**
     * Like the bonus details factory, returns the BasePresenter type; it gets the property tags
     * repository but no formula repository.
     */
    fun propertySettingsPresenter(screen: PropertySettingsScreen): BasePresenter<PropertySettingsState> = PropertySettingsPresenter(
        screen, router, container.propertiesRepository, container.resources, runner, container.propertyTagsRepository, scope,
    )

    /**
     * The scope comes first here, then the tags repository and the screen.
     */
    fun propertyTagsPresenter(screen: PropertyTagsScreen) = PropertyTagsPresenter(
        scope, container.propertyTagsRepository, screen, runner, router, container.propertiesRepository, container.resources,
    )

    /**
     * Element repository last; no formula repository.
     */
    fun propertyOverridePresenter(screen: PropertyOverrideScreen) = PropertyOverridePresenter(
        container.propertiesRepository, screen, router, runner, scope, container.resources, container.elementsRepository,
    )

    /**
     * The widest wiring here, adding analytics and the promo suggestion manager;
     * create(SheetPageScreen) below forwards to it, so both names give the same kind of presenter.
     */
    fun sheetPagePresenter(screen: SheetPageScreen) = SheetPagePresenter(
        container.elementsRepository, container.pagesRepository, container.createFormulaRepository(), container.propertiesRepository,
        router, screen, container.resources, runner, scope, container.analytics, container.promoSuggestionManager,
    )

    /** The pages of the sheet screen's pager (SheetPageFragment). */
    fun create(screen: SheetPageScreen) = sheetPagePresenter(screen)

    /**
     * Needs nothing from the container: only screen, router and scope.
     */
    fun rerollPresenter(screen: RerollScreen) = RerollPresenter(screen, router, scope)

    /**
     * No router is passed, only the PrinoRel repository, scope and screen.
     */
    fun prinoRelPresenter(screen: PrinoRelScreen) = PrinoRelPresenter(container.createPrinoRelRepository(), scope, screen)

    /**
     * Scope first, then the bonus types repository, screen and router.
     */
    fun selectBonusTypePresenter(screen: SelectBonusTypeScreen) =
        SelectBonusTypePresenter(scope, container.bonusTypesRepository, screen, router)

    /**
     * Returns SelectIconViewModel although grouped with the presenter factories.
     */
    fun selectIconPresenter(screen: SelectIconScreen) = SelectIconViewModel(router, screen, scope)

    /** The what's-new sheet (UpdatesScreen). */
    fun bottomSheetPresenter(screen: UpdatesScreen) = UpdatesPresenter()

    /**
     * Gets neither scope nor runner: only the pages repository, router and screen.
     */
    fun pageSelectionPresenter(screen: SheetPageSelectionScreen) =
        PageSelectionPresenter(container.pagesRepository, router, screen)

    // View models of the Compose screens.

    fun provideViewModel(screen: SheetListScreen) = SheetListViewModel(
        container.sheetRepository, container.sheetSource, router, screen, runner, scope, container.analytics,
        container.templateAssets,
    )

    /**
     * One of three overloads named create; Kotlin picks by the argument's static type, so a
     * SheetPageScreen, CreateSheetScreen or CalculatorScreen each reaches its own factory.
     */
    fun create(screen: CreateSheetScreen) = CreateSheetViewModel(
        container.createExportImportManager(), scope, screen, container.sheetRepository, container.analytics, router,
        container.createExportImportFileHelper(),
    )

    /**
     * Gets the same kinds of export/import manager and file helper as the create-sheet view model,
     * with the router first.
     */
    fun getImportSheetViewModel(screen: ImportSheetScreen) = ImportSheetViewModel(
        router, scope, screen, container.createExportImportManager(), container.analytics, container.createExportImportFileHelper(),
    )

    /**
     * Uses the container's context, not a fragment's, and the container's export status.
     */
    fun getViewModel(screen: ExportSheetScreen) =
        ExportSheetViewModel(router, scope, screen, container.context, container.exportStatus)

    /**
     * Adds the dark theme settings to the pages, sheet and tag repositories.
     */
    fun settingsViewModel(screen: SettingsScreen) = SettingsViewModel(
        container.pagesRepository, container.sheetRepository, screen, router, runner, scope, container.tagRepository,
        container.darkThemeSettings,
    )

    /**
     * Receives both a calculator and a formula repository, each from a container create call.
     */
    fun create(screen: CalculatorScreen) = CalculatorViewModel(
        container.propertiesRepository, router, container.createCalculator(), screen, container.createFormulaRepository(), scope,
        container.analytics,
    )

    /**
     * Only the element repository, router, screen and scope; no runner.
     */
    fun elementDescriptionViewModel(screen: ElementDescriptionScreen) =
        ElementDescriptionViewModel(container.elementsRepository, router, screen, scope)
}
