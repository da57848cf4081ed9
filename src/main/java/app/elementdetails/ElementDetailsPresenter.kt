/*
 * Drives the element details screen. It loads an element with its visible properties, bonuses and
 * overrides from the repositories into private fields, then builds one ElementDetailsState that
 * carries callbacks bound to its own private handlers. The first load runs in init, inside a
 * transaction of the screen lifecycle runner. Each flag toggle, increment, reset or short info
 * change writes through a repository, then reloads and republishes. Clicks that only change
 * screens go straight to the router. If the element can no longer be found, the screen closes
 * instead of publishing.
 */
package app.elementdetails

import app.bonuses.Bonus
import app.elements.ElementDetails
import app.elements.ElementsRepository
import app.features.id.Id
import app.override.PropertyOverride
import app.property.ExtremeMode
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.NoOpKt.noOp
import presenter.BasePresenter
import formula.FormulaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.BonusDetailsScreen
import navigation.screens.DiceRollerScreen
import navigation.screens.ElementDescriptionScreen
import navigation.screens.ElementDetailsScreen
import navigation.screens.PelraViaScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertyOverrideScreen
import kotlin.coroutines.CoroutineContext

/**
 * Every launch here uses the injected TransactionScope's context, so the screen's coroutines run
 * within that scope.
 */
class ElementDetailsPresenter(
    private val elementsRepository: ElementsRepository,
    private val propertiesRepository: PropertiesRepository,
    private val formulasRepository: FormulaRepository,
    private val router: Router,
    private val screen: ElementDetailsScreen,
    private val screenLifecycle: TransactionRunner,
    private val coroutineScope: TransactionScope,
) : BasePresenter<ElementDetailsState>(), CoroutineScope {

    /**
     * Cached results of the last load. They are written only by updateElement and
     * updatePrimaryAndSecondaryProperty, read by publishState and the handlers, and stay null
     * until the first load finishes.
     */
    private var primaryState: ExtremeMode? = null
    private var overrides: List<PropertyOverride>? = null
    private var secondaryState: ExtremeMode? = null
    private var properties: List<PropertyWithResult>? = null
    private var bonuses: List<Bonus>? = null
    private var primaryProperty: PropertyWithResult? = null
    private var secondaryProperty: PropertyWithResult? = null
    private var element: ElementDetails? = null

    /**
     * The first load runs inside the lifecycle runner's transaction; later reloads from the
     * handlers run without one.
     */
    init {
        launch {
            screenLifecycle.runInTransaction {
                updateElement()
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private fun editDescription() {
        router.navigateTo(ElementDescriptionScreen(screen.elementId, null, 2, null))
    }

    private fun onSettingsClick() {
        router.navigateTo(
            PelraViaScreen.Existing(screen.sheetId, screen.elementId, null, 4, null)
        )
    }

    private fun goToOverride(override: PropertyOverride) {
        router.navigateTo(
            PropertyOverrideScreen.OverrideDetails(
                screen.sheetId,
                screen.elementId,
                override.id,
                false, null, 16, null
            )
        )
    }

    private fun onBonusClick(bonus: Bonus) {
        router.navigateTo(
            BonusDetailsScreen.Existing(
                screen.sheetId,
                bonus.elementId,
                bonus.id,
                screen.elementId, null, 16, null
            )
        )
    }

    private fun navigateUp() {
        router.close(screen)
    }

    // Primary and secondary properties taken from other elements come first.
    private fun collectProperties(isHeader: Boolean = false): List<PropertyWithResult> {
        // The primary is left out in header mode because the state passes it on its own; the
        // secondary is kept either way.
        val primaryId = primaryProperty
            ?.takeIf { !isHeader }
            ?.takeIf { it.elementId != screen.elementId }

        val secondaryId = secondaryProperty
            ?.takeIf { it.elementId != screen.elementId }

        val allProperties = properties
            ?.filter { !isHeader || it.id != primaryProperty?.id }
            .orEmpty()

        // Example: the screen shows element E, the primary comes from element F and the secondary
        // belongs to E. Outside header mode the result is [primary] followed by the properties; in
        // header mode it is just the properties, with the primary's id filtered out.
        return listOfNotNull(primaryId, secondaryId) + allProperties
    }

    private fun onPropertyClick(property: PropertyWithResult) {
        // Properties marked to prefer the calculator open the formula editor with their qualified
        // name; all others open the property details screen.
        router.navigateTo(
            if (property.isPreferCalculator) {
                FormulaEditorScreen(
                    screen.sheetId,
                    property.id,
                    property.qualifiedName,
                    screen.elementId, null, 16, null
                )
            } else {
                PropertyDetailsScreen(
                    screen.sheetId,
                    property.id,
                    screen.elementId, null, 8, null
                )
            }
        )
    }

    /**
     * The updateElement call after the write is what makes the new flag value appear on screen.
     */
    private fun onCheckedChanged(property: PropertyWithResult, isChecked: Boolean) {
        launch {
            formulasRepository.changeFlagValue(screen.sheetId, property, isChecked)
            updateElement()
        }
    }

    private fun onDecrement(property: PropertyWithResult) {
        // Properties without increment support ignore the click. The write goes to
        // support.targetProperty, which can differ from the clicked property; a currentValue of 3
        // becomes 4 here.
        val support = property.incrementDecrementSupport ?: return
        launch {
            setPropertyValue(support.targetProperty, support.currentValue - 1)
        }
    }

    private fun onIncrement(property: PropertyWithResult) {
        val support = property.incrementDecrementSupport ?: return
        launch {
            setPropertyValue(support.targetProperty, support.currentValue + 1)
        }
    }

    private fun onHeaderPropertyClick() {
        val property = primaryProperty ?: return
        onPropertyClick(property)
    }

    private fun onRollClick() {
        // The default header flag keeps a primary from another element in the list, so it can be
        // rolled even when it is shown as the header.
        val properties = collectProperties()
            .filter { it.isRollable }
            .map { it.id }

        router.navigateTo(DiceRollerScreen(screen.sheetId, properties, screen.elementId, null, 8, null))
    }

    private fun resetHeader() {
        val property = primaryProperty ?: return

        // Only counter results can be reset; any other result type returns without launching.
        val result = property.result as? PropertyWithResult.PropertyResult.Counter ?: return
        launch {
            // The mode read for the property decides the reset target: MAX restores
            // result.max.value, MIN sets 0.0, and NONE or any other value leaves it unchanged.
            when (propertiesRepository.calculateSheet(property.id)) {
                ExtremeMode.MAX -> setPropertyValue(property.id, result.max.value)
                ExtremeMode.MIN -> setPropertyValue(property.id, 0.0)
                ExtremeMode.NONE -> noOp()
                else -> Unit
            }
        }
    }

    /**
     * updateElement already publishes when the element exists; publishState then builds the state
     * again from the same fields.
     */
    private suspend fun setPropertyValue(targetPropId: Id, value: Double) {
        propertiesRepository.incrementDecrement(targetPropId, value)

        updateElement()
        publishState()
    }

    private suspend fun updateElement() {
        element = elementsRepository[screen.elementId]

        // Kotlin's sortedBy is stable, so order is the main key and the first sort breaks ties.
        // Example: at equal order, "B" with no resultFlag gets the key "0B" and "A" with a flag
        // gets "1A", so B comes before A.
        this.properties = elementsRepository.templateProperties(screen.sheetId, screen.elementId)
            .filter { !it.fromTemplate && it.isVisible }
            .sortedBy { (if (it.resultFlag == null) "0" else "1") + it.name }
            .sortedBy { it.order }

        this.bonuses = elementsRepository.elementProperties(
            screen.sheetId,
            screen.elementId
        ).sortedBy { it.elementName }

        overrides = propertiesRepository.getOverridesByElement(screen.sheetId, screen.elementId)

        // All fetches run before this check. A missing element closes the screen and leaves the
        // primary and secondary fields as they were.
        if (element == null) {
            router.close(screen)
        } else {
            updatePrimaryAndSecondaryProperty()
            publishState()
        }
    }

    private suspend fun updatePrimaryAndSecondaryProperty() {
        val element = element
        val primaryPropertyId = element?.primaryPropertyId
        primaryProperty = primaryPropertyId?.let {
            propertiesRepository.getProperty(screen.sheetId, it, screen.elementId)
        }
        // The primary's mode is computed only in header mode, so primaryState is null otherwise
        // and the reset callback stays off.
        primaryState = if (element?.isPrimaryAsHeader == true) {
            primaryPropertyId?.let { propertiesRepository.calculateSheet(it) }
        } else null

        val secondaryPropertyId = element?.secondaryPropertyId
        secondaryProperty = secondaryPropertyId?.let {
            propertiesRepository.getProperty(screen.sheetId, it, screen.elementId)
        }
        secondaryState = secondaryProperty?.id?.let { propertiesRepository.calculateSheet(it) }
    }

    private fun publishState() {
        // Nothing is published before an element has loaded.
        val element = element ?: return

        val properties = collectProperties(element.isPrimaryAsHeader)

        // Rolling is offered only for non-template elements that have at least one rollable
        // property in the list or as the primary.
        val rollCallback = if (!element.isTemplate &&
            (properties.any { it.isRollable } || primaryProperty?.isRollable == true)
        )
            ::onRollClick
        else null

        setState(
            ElementDetailsState(
                element,
                overrides.orEmpty(),
                properties,
                bonuses.orEmpty(),
                ::onPropertyClick,
                ::onBonusClick,
                ::goToOverride,
                ::editDescription,
                ::onSettingsClick,
                ::navigateUp,
                ::onCheckedChanged,
                ::onIncrement,
                ::onDecrement,
                rollCallback,
                ::changeShortInfo,
                primaryProperty.takeIf { element.isPrimaryAsHeader },
                ::resetHeader.takeIf {
                    // Reset needs header mode, a known mode other than NONE, a counter primary and
                    // no active replacement value property. If any of these fails, the state gets
                    // a null callback.
                    element.isPrimaryAsHeader &&
                            primaryState != null &&
                            primaryState != ExtremeMode.NONE &&
                            primaryProperty?.isCounter == true &&
                            primaryProperty?.activeReplacementValuePropertyId == null
                },
                ::onHeaderPropertyClick.takeIf { element.isPrimaryAsHeader }
            )
        )
    }

    /**
     * The new short info is saved first, and the reload that follows publishes it.
     */
    private fun changeShortInfo(description: String) {
        launch {
            elementsRepository.updateShortInfo(screen.elementId, description)
            updateElement()
        }
    }
}
