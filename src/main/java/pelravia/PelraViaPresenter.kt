/*
 * Presents and edits one element of a character sheet: the element's display mode, click
 * strategies, primary, secondary and app-bar properties, bonuses, property overrides and text. For
 * a Create screen, init first creates the element from an optional template, then runs
 * StateCollectAction inside the screen's transaction runner. update reloads every cached field
 * from the repositories and calls renderState, which turns them into one PelraViaState whose
 * callbacks are null where the element does not support that action. Nearly every user action
 * writes to a repository inside a coroutine and then calls update, so the screen always re-renders
 * from stored data rather than from local edits.
 */
package pelravia

import android.content.res.Resources
import app.bonuses.Bonus
import app.elements.ElementClickStrategy
import app.elements.ElementCreationStrategy
import app.elements.ElementDetails
import app.elements.ElementUiMode
import app.elements.ElementsRepository
import app.elements.ListItem
import app.elements.PremiumAccount
import app.features.id.Id
import app.override.PropertyOverride
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.AppDispatchers
import com.talrera.charactersheet.R
import presenter.BasePresenter
import formula.FormulaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Router
import navigation.screens.BonusDetailsScreen
import navigation.screens.CreatePropertyScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.ElementDescriptionScreen
import navigation.screens.PelraViaScreen
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertyOverrideScreen
import navigation.screens.PropertySettingsScreen
import kotlin.coroutines.CoroutineContext

/**
 * Every launch in this presenter runs in the context supplied by screenCoroutineScope. The element
 * id comes from the screen for Existing screens, or from the element created in init for Create
 * screens.
 */
class PelraViaPresenter(
    internal val elementsRepository: ElementsRepository,
    private val screen: PelraViaScreen,
    private val router: Router,
    internal val propertiesRepository: PropertiesRepository,
    private val screenLifecycle: TransactionRunner,
    private val screenCoroutineScope: TransactionScope,
    private val formulasRepository: FormulaRepository,
    private val premiumStatus: PremiumAccount,
    private val resources: Resources
) : BasePresenter<PelraViaState>(), CoroutineScope {

    /**
     * Cached copies of the element's data, filled only by update. They stay null until the first
     * update finishes, and renderState sets no state while listItem or element is null.
     */
    private var listItem: ListItem? = null
    private var primaryProperty: PropertyWithResult? = null
    private var secondaryProperty: PropertyWithResult? = null
    /**
     * Property chosen as the app-bar condition. It is loaded only for premium accounts and stays
     * null otherwise, even when the element stores one.
     */
    private var currentProperty: PropertyWithResult? = null
    private var element: ElementDetails? = null
    private var properties: List<PropertyWithResult>? = null
    private var bonuses: List<Bonus>? = null
    private var templates: List<PropertyOverride>? = null
    /**
     * Set only for Create screens, once createFromTemplate returns. resolveElementId reads it with
     * !!, so no Create-screen action may run before init's coroutine has stored it.
     */
    private var elementId: Id? = null
    /**
     * Decides whether markAsNew is offered: renderState passes that callback only while this is
     * false.
     */
    private var isNew = false

    init {
        // isNew is false only for a Create screen that has a template. Example: Create with
        // fromTemplate set gives false; Create with fromTemplate null gives true; Existing always
        // gives true.
        isNew = screen !is PelraViaScreen.Create || screen.fromTemplate == null
        launch {
            if (screen is PelraViaScreen.Create) {
                // Runs before StateCollectAction, so the id is already stored when anything
                // afterwards calls resolveElementId.
                elementId = elementsRepository.createFromTemplate(
                    sheetId = screen.sheetId,
                    templateId = screen.fromTemplate,
                    targetPosition = screen.targetPosition,
                    parentPageId = screen.pageId
                )
            }
            screenLifecycle.runInTransaction { StateCollectAction(this@PelraViaPresenter)() }
        }
    }

    private fun renderState() {
        // The list item is passed as the first state argument. The element must also be loaded, or
        // the whole render is skipped.
        listItem?.let { state ->
            val element = element ?: return
            val primaryProperty = primaryProperty
            val secondaryProperty = secondaryProperty
            val property = currentProperty
            // Each optional callback is null where the action does not apply. Category path
            // editing needs a template. Always-show-plus and plus reset need HEADER mode. The plus
            // strategy chooser needs HEADER mode or a create-above/below click strategy.
            // Save-as-template needs a non-template Existing element. Delete needs an Existing
            // screen and save needs a Create screen. Changing the app bar needs premium, and
            // showing or resetting it needs a loaded app-bar property. Properties are split into
            // two lists by their customization flag.
            setState(
                PelraViaState(
                    state,
                    primaryProperty,
                    element.clickStrategy,
                    element.uiMode,
                    ::selectPrimaryProperty,
                    ::removePrimaryProperty,
                    ::selectSecondaryProperty,
                    ::removeSecondaryProperty,
                    ::selectClickStrategy,
                    ::selectUiMode,
                    if (element.isTemplate) ::editCategoryPath else null,
                    ::updateShowProperties,
                    ::updateShowBonuses,
                    ::updateShowDescription,
                    if (element.uiMode == ElementUiMode.HEADER) ::changeAlwaysShowPlus else null,
                    element.isShowPropertiesOnPage,
                    element.isShowBonusesOnPage,
                    element.isShowDescriptionOnPage,

                    if (element.isTemplate) element.templateCategoryPath else null,
                    element.plusClickStrategy,
                    if (element.uiMode == ElementUiMode.HEADER) element.isShowPlus else null,

                    if (element.uiMode == ElementUiMode.HEADER ||
                        element.clickStrategy == ElementClickStrategy.CREATE_ELEMENT_ABOVE ||
                        element.clickStrategy == ElementClickStrategy.CREATE_ELEMENT_BELLOW
                    ) ::selectPlusClickStrategy else null,
                    if (element.uiMode == ElementUiMode.HEADER) ::resetPlusClickStrategy else null,
                    if (!element.isTemplate && screen is PelraViaScreen.Existing) ::saveAsTemplate else null,
                    ::rename,
                    if (screen is PelraViaScreen.Existing) ::deleteElement else null,
                    secondaryProperty,
                    properties?.filter { !it.customization } ?: emptyList(),
                    properties?.filter { it.customization } ?: emptyList(),

                    bonuses ?: emptyList(),
                    templates ?: emptyList(),

                    element.shortInfo,
                    element.description,
                    ::openDescription,
                    ::openTemplate,
                    ::openBonus,
                    ::openPropertyDetails,
                    ::createProperty,
                    ::openElementNoteImpl,
                    ::createPropertyOverride,
                    ::changeShortInfo,
                    ::setPropertyEnabled,
                    ::incrementProperty,
                    ::decrementProperty,
                    ::deleteBonus,
                    ::deletePropertyOverride,
                    ::renameProperty,
                    ::deleteProperty,
                    element.isTemplate,
                    if (screen is PelraViaScreen.Create) ::onSaveClick else null,
                    screen is PelraViaScreen.Create,
                    ::close,
                    if (isNew) null else ::markAsNew,
                    primaryProperty != null && element.isPrimaryAsHeader,
                    if (primaryProperty != null) ::changePrimaryPropertyAsHeader else null,
                    ::saveProperties,
                    currentProperty,
                    if (premiumStatus.isPremium) ::changeShowInAppBar else null,
                    if (property != null) ::onShowInAppBarClick else null,
                    if (property != null) ::resetShowInAppBar else null
                )
            )
        }
    }

    /**
     * Loads each piece one after another in its own coroutine, then renders once with all of them.
     * Callers that invoke update from inside their own launch do not wait for this reload to
     * finish.
     */
    internal fun update() = launch {
        element = elementsRepository.get(resolveElementId())
        listItem = elementsRepository.getElement(screen.sheetId, resolveElementId())
        primaryProperty = element?.primaryPropertyId?.let {
            propertiesRepository.getProperty(
                sheetId = screen.sheetId,
                id = it,
                elementId = resolveElementId(),
            )
        }
        secondaryProperty = element?.secondaryPropertyId?.let {
            propertiesRepository.getProperty(
                sheetId = screen.sheetId,
                id = it,
                elementId = resolveElementId()
            )
        }
        // takeIf drops the stored condition id for non-premium accounts, so no property is fetched
        // for them.
        currentProperty = element?.appBarWhen.takeIf { premiumStatus.isPremium }?.let {
            propertiesRepository.getProperty(
                sheetId = screen.sheetId,
                id = it,
                elementId = resolveElementId()
            )
        }
        // Kotlin's sortedWith is stable, so the second sort by PropertyOrderComparator sets the
        // order. HeaderFirstNameComparator only decides the order among properties that compare
        // equal in it.
        properties = elementsRepository.getTemplateProperties(screen.sheetId, resolveElementId())
            .sortedWith(HeaderFirstNameComparator())
            .sortedWith(PropertyOrderComparator())
        bonuses = elementsRepository.elementProperties(screen.sheetId, resolveElementId())
            .sortedWith(BonusNameComparator())
        templates = propertiesRepository.getOverridesByElement(screen.sheetId, resolveElementId())
        renderState()
        // Checked after rendering. When no list item exists for the id, for example after the
        // element was removed elsewhere, the screen closes itself.
        if (listItem == null) {
            router.close(screen)
        }
    }

    /**
     * Asks for confirmation first and deletes the bonus only on a POSITIVE answer. The data is
     * reloaded whatever the answer was.
     */
    private fun deleteBonus(value: Bonus) {
        launch {
            val answer = router.navigateForResult(
                screen,
                DeleteConfirmationScreen()
            ) as DeleteConfirmationScreen.Answer
            if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                propertiesRepository.deleteElementBonus(value.id)
            }
            update()
        }
    }

    /**
     * Same confirm-then-reload flow as deleteBonus, applied to a property override id.
     */
    internal fun deletePropertyOverride(value: Id) {
        launch {
            val answer = router.navigateForResult(
                screen,
                DeleteConfirmationScreen()
            ) as DeleteConfirmationScreen.Answer
            if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                propertiesRepository.deleteOverride(value)
            }
            update()
        }
    }

    internal fun openTemplate(value: PropertyOverride) {
        router.navigateTo(PropertyOverrideScreen.OverrideDetails(screen.sheetId, resolveElementId(), value.id, false, null, 24, null))
    }

    private fun createPropertyOverride() {
        router.navigateTo(PropertyOverrideScreen.CreateOverride(screen.sheetId, resolveElementId(), null, 4, null))
    }

    internal fun openBonus(value: Bonus) {
        router.navigateTo(BonusDetailsScreen.Existing(screen.sheetId, resolveElementId(), value.id, resolveElementId(), null, 16, null))
    }

    private fun openElementNoteImpl() {
        router.navigateTo(BonusDetailsScreen.Create(screen.sheetId, resolveElementId(), null, 4, null))
    }

    internal fun openDescription() {
        router.navigateTo(ElementDescriptionScreen(resolveElementId(), null, 2, null))
    }

    /**
     * Acts only when the property supports stepping, and writes to its targetProperty, not to the
     * shown property. Example: a currentValue of 3.0 is stored as 4.0.
     */
    internal fun incrementProperty(value: PropertyWithResult) {
        value.incrementDecrementSupport?.let {
            launch {
                setPropertyValue(it.targetProperty, it.currentValue + 1)
            }
        }
    }

    /**
     * Mirror of incrementProperty. Example: a currentValue of 3.0 is stored as 2.0, with no lower
     * bound checked here.
     */
    internal fun decrementProperty(value: PropertyWithResult) {
        value.incrementDecrementSupport?.let {
            launch {
                setPropertyValue(it.targetProperty, it.currentValue - 1)
            }
        }
    }

    internal fun selectUiMode(value: ElementUiMode) {
        launch {
            elementsRepository.updateUiMode(resolveElementId(), value)
            update()
        }
    }

    internal fun selectClickStrategy(value: ElementClickStrategy) {
        launch {
            elementsRepository.updateClickStrategy(resolveElementId(), value)
            update()
        }
    }

    /**
     * Receives the already computed new value, not a delta, and reloads afterwards.
     */
    private suspend fun setPropertyValue(propertyId: Id, properyValue: Double) {
        propertiesRepository.incrementDecrement(propertyId, properyValue)
        update()
    }

    /**
     * The flag change goes through the formula repository with the sheet id, rather than through
     * the properties repository.
     */
    internal fun setPropertyEnabled(property: PropertyWithResult, checked: Boolean) {
        launch {
            formulasRepository.changeFlagValue(screen.sheetId, property, checked)
            update()
        }
    }

    /**
     * Opens the property chooser for the current element. A null result, such as a cancelled
     * chooser, leaves everything unchanged and skips the reload.
     */
    internal fun selectPrimaryProperty() {
        launch {
            val selectPropertyResult = router.navigateForResult(
                screen,
                PropertiesScreen.ChooseScreen(screen.sheetId, element?.elementId, null, null, null, 28, null)
            ) as Id?
            if (selectPropertyResult != null) {
                elementsRepository.updateElementPrimaryProperty(resolveElementId(), selectPropertyResult)
                // A freshly created, still unnamed element takes the name of its first property
                if (screen is PelraViaScreen.Create && element?.name == "New Element" && properties.isNullOrEmpty()) {
                    // All three conditions must hold: a Create screen, the exact name "New
                    // Element", and no loaded properties. If createDefaultProperty yields no
                    // property or name, neither the rename nor the click strategy change happens.
                    propertiesRepository.createDefaultProperty(screen.sheetId, selectPropertyResult)
                        ?.name?.let {
                            elementsRepository.renameElement(resolveElementId(), it)
                            elementsRepository.updateClickStrategy(
                                resolveElementId(),
                                ElementClickStrategy.PRIMARY_PROPERTY
                            )
                        }
                }
                update()
            }
        }
    }

    /**
     * Same chooser flow as the primary property, without the default-name step.
     */
    internal fun selectSecondaryProperty() {
        launch {
            val selectPropertyResult = router.navigateForResult(
                screen,
                PropertiesScreen.ChooseScreen(screen.sheetId, element?.elementId, null, null, null, 28, null)
            ) as Id?
            if (selectPropertyResult != null) {
                elementsRepository.updateElementSecondaryProperty(resolveElementId(), selectPropertyResult)
                update()
            }
        }
    }

    /**
     * Passing null clears the stored secondary property. removePrimaryProperty below does the same
     * for the primary one.
     */
    internal fun removeSecondaryProperty() {
        launch {
            elementsRepository.updateElementSecondaryProperty(resolveElementId(), null)
            update()
        }
    }

    internal fun removePrimaryProperty() {
        launch {
            elementsRepository.updateElementPrimaryProperty(resolveElementId(), null)
            update()
        }
    }

    /**
     * Blank names, such as "" or "   ", are ignored before any coroutine starts.
     */
    internal fun rename(name: String) {
        if (name.isBlank()) return
        launch {
            elementsRepository.renameElement(resolveElementId(), name)
            update()
        }
    }

    internal fun renameProperty(value: PropertyWithResult, name: String) {
        launch {
            propertiesRepository.renameProperty(value.id, name)
            update()
        }
    }

    internal fun openPropertyDetails(value: PropertyWithResult) {
        router.navigateTo(PropertyDetailsScreen(screen.sheetId, value.id, resolveElementId(), null, 8, null))
    }

    internal fun deleteProperty(value: PropertyWithResult) {
        launch {
            val answer = router.navigateForResult(
                screen,
                DeleteConfirmationScreen()
            ) as DeleteConfirmationScreen.Answer
            if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                propertiesRepository.deleteProperty(value.id)
            }
            update()
        }
    }

    /**
     * On a POSITIVE answer the element is deleted and the screen closes, with no reload. Any other
     * answer does nothing.
     */
    internal fun deleteElement() {
        launch {
            val answer = router.navigateForResult(
                screen,
                DeleteConfirmationScreen()
            ) as DeleteConfirmationScreen.Answer
            if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                elementsRepository.delete(resolveElementId())
                router.close(screen)
            }
        }
    }

    /**
     * The flag is forwarded to the create-property screen. The settings screen opens only when a
     * result comes back and its showSettings is true.
     */
    private fun createProperty(flag: Boolean) {
        launch {
            val result = router.navigateForResult(
                screen,
                CreatePropertyScreen(
                    screen.sheetId,
                    resolveElementId(),
                    false, flag,
                    true, null, 32, null
                )
            ) as CreatePropertyScreen.Result?
            if (result != null && result.showSettings) {
                router.navigateTo(PropertySettingsScreen(screen.sheetId, result.id, resolveElementId(), null, 8, null))
            }
        }
    }

    internal fun changePrimaryPropertyAsHeader(isChecked: Boolean) {
        launch {
            elementsRepository.updatePrimaryPropertyAsHeader(resolveElementId(), isChecked)
            update()
        }
    }

    /**
     * On a Create screen, closing discards the element that init created by deleting it before the
     * screen closes. An Existing screen just closes.
     */
    internal fun close() {
        if (screen is PelraViaScreen.Create) {
            launch {
                elementsRepository.delete(resolveElementId())
                router.close(screen)
            }
        } else {
            router.close(screen)
        }
    }

    /**
     * Persists the element through saveElement before closing, which is what keeps a Create
     * screen's element instead of discarding it as close does.
     */
    internal fun onSaveClick() {
        launch {
            elementsRepository.saveElement(resolveElementId())
            router.close(screen)
        }
    }

    /**
     * createElement returns the id of a new element built from this one under the given name.
     * SaveTemplateAction then runs with that id on the IO dispatcher, and no reload follows.
     */
    internal fun saveAsTemplate(value: String) {
        launch {
            val id = elementsRepository.createElement(screen.sheetId, resolveElementId(), value)
            withContext(AppDispatchers.instance.ioDispatcher) {
                SaveTemplateAction(
                    this@PelraViaPresenter,
                    id
                ).invoke()
            }
        }
    }

    /**
     * Preselects the current strategy in the chooser: its id when it is a PredefinedTemplate, or
     * its category when it is a ChooseFromCategory. Any other strategy, or none, passes nulls for
     * both.
     */
    internal fun selectPlusClickStrategy() {
        launch {
            val elementStrategy = element?.plusClickStrategy
            val newValue = router.navigateForResult(
                screen,
                ElementTemplatesListScreen.ChooseTemplateOrCategory(
                    screen.sheetId,
                    (elementStrategy as? ElementCreationStrategy.PredefinedTemplate)?.id,
                    (elementStrategy as? ElementCreationStrategy.ChooseFromCategory)?.category, null, 8, null
                )
            ) as ElementTemplatesListScreen.ChooseTemplateOrCategory.ChooseTemplateOrCategoryResult?
            if (newValue != null) {
                // Companion.create builds the new strategy from the chosen template id, category
                // path and template name.
                elementsRepository.updatePlusClickStrategy(
                    resolveElementId(),
                    ElementCreationStrategy.Companion.create(
                        newValue.templateId,
                        newValue.categoryPath,
                        newValue.templateName
                    )
                )
                update()
            }
        }
    }

    /**
     * Clears the plus strategy by storing null. resetShowInAppBar below does the same for the
     * app-bar condition.
     */
    internal fun resetPlusClickStrategy() {
        launch {
            elementsRepository.updatePlusClickStrategy(resolveElementId(), null)
            update()
        }
    }

    internal fun resetShowInAppBar() {
        launch {
            elementsRepository.updateShowInAppBarWhen(resolveElementId(), null)
            update()
        }
    }

    /**
     * Both lists are stored together, in the order they are given, before the reload.
     */
    internal fun saveProperties(
        list: List<PropertyWithResult>,
        customizationList: List<PropertyWithResult>
    ) {
        launch {
            elementsRepository.updatePropertyOrder(
                list,
                customizationList
            )
            update()
        }
    }

    /**
     * Existing screens carry their own id. Every other screen relies on the id stored in init.
     */
    private fun resolveElementId() = when (screen) {
        is PelraViaScreen.Existing -> screen.elementId
        else -> elementId!!
    }

    /**
     * Changes only local state and re-renders right away, without saving or reloading. Once set,
     * the markAsNew callback disappears from the state.
     */
    internal fun markAsNew() {
        isNew = true
        renderState()
    }

    internal fun updateShowDescription(value: Boolean) {
        launch {
            elementsRepository.updateShowDescription(resolveElementId(), value)
            update()
        }
    }

    private fun updateShowBonuses(value: Boolean) {
        launch {
            elementsRepository.updateShowBonuses(resolveElementId(), value)
            update()
        }
    }

    internal fun updateShowProperties(value: Boolean) {
        launch {
            elementsRepository.updateShowProperties(resolveElementId(), value)
            update()
        }
    }

    internal fun changeAlwaysShowPlus(value: Boolean) {
        launch {
            elementsRepository.updateAlwaysShowPlus(resolveElementId(), value)
            update()
        }
    }

    internal fun editCategoryPath(value: String) {
        launch {
            elementsRepository.saveTemplateCategory(resolveElementId(), value)
            update()
        }
    }

    private fun changeShortInfo(value: String) {
        launch {
            elementsRepository.updateShortInfo(resolveElementId(), value)
            update()
        }
    }

    /**
     * Opens the details of the current app-bar property when one is loaded, and otherwise falls
     * back to choosing a condition.
     */
    internal fun onShowInAppBarClick() {
        val property = currentProperty
        if (property != null) {
            router.navigateTo(PropertyDetailsScreen(screen.sheetId, property.id, resolveElementId(), null, 8, null))
        } else {
            changeShowInAppBar()
        }
    }

    /**
     * Limits the chooser to FLAG properties under the app_bar_condition title. A null result
     * leaves the stored condition unchanged.
     */
    internal fun changeShowInAppBar() {
        launch {
            val selectPropertyResult = router.navigateForResult(
                screen,
                PropertiesScreen.ChooseScreen(
                    screen.sheetId,
                    resolveElementId(),
                    resources.getString(R.string.app_bar_condition),
                    PropertiesScreen.ChooseScreen.ChooseType.FLAG, null, 16, null
                )
            ) as Id?
            if (selectPropertyResult != null) {
                elementsRepository.updateShowInAppBarWhen(resolveElementId(), selectPropertyResult)
                update()
            }
        }
    }

    /**
     * Tying coroutineContext to screenCoroutineScope means cancelling that scope's job also
     * cancels every coroutine this presenter launched.
     */
    override val coroutineContext: CoroutineContext
        get() = screenCoroutineScope.coroutineContext
}
