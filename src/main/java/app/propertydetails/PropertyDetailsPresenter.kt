/*
 * Backs the property details screen: it loads one property of a sheet, builds a
 * PropertyDetailsState from that property and its related data, and answers the state's callbacks
 * by writing changes or navigating. Every load runs through refreshState, which stores the fetched
 * property in currentProperty and then hands it to renderState. Writes such as counter steps,
 * resets and flag toggles finish first and then call refreshState again. The counter callbacks and
 * the value, roll and element actions read currentProperty, so they do nothing until a load has
 * stored a property. All work is launched in the context of the injected TransactionScope.
 */
package app.propertydetails

import app.bonuses.Bonus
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
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.BonusDetailsScreen
import navigation.screens.DiceRollerScreen
import navigation.screens.ElementDetailsScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertyOverrideScreen
import navigation.screens.PropertySettingsScreen
import navigation.screens.PropertyTagsScreen
import tags.PropertyTagsRepository
import tags.Tag

class PropertyDetailsPresenter(
    private val propertiesRepository: PropertiesRepository,
    private val formulasRepository: FormulaRepository,
    private val router: Router,
    private val screen: PropertyDetailsScreen,
    screenLifecycle: TransactionRunner,
    private val propertyTagsRepository: PropertyTagsRepository,
    private val screenCoroutineScope: TransactionScope,
) : BasePresenter<PropertyDetailsState>(), CoroutineScope {

    /**
     * Takes the context from screenCoroutineScope, so every launch here runs in that scope's
     * context.
     */
    override val coroutineContext: CoroutineContext
        get() = screenCoroutineScope.coroutineContext

    /**
     * Set on each refresh, including to null when the lookup finds nothing.
     */
    private var currentProperty: PropertyWithResult? = null

    /**
     * Set once the settings screen returns a result, and read by the block run through
     * screenLifecycle.
     */
    private var settingsApplied = false

    private var tags: List<Tag> = emptyList()

    /**
     * Built once and passed into every state that supports stepping the counter.
     */
    private val counterCallbacks = PropertyDetailsState.CounterCallbacks(
        ::incrementCounter,
        ::decrementCounter,
    )

    init {
        launch {
            // If settings were already applied, the block closes this screen instead of loading it
            // again.
            screenLifecycle.runInTransaction {
                if (settingsApplied) {
                    router.close(screen)
                } else {
                    refreshState()
                }
            }
        }
    }

    private fun incrementCounter() {
        val property = currentProperty ?: return
        // Properties without increment/decrement support ignore the click.
        val counter = property.incrementDecrementSupport ?: return

        // For example, a currentValue of 3.0 saves 4.0. The value goes to counter.targetProperty,
        // which can be a different property from the one shown.
        val newValue = counter.currentValue + 1

        saveNewPropertyValue(
            property = counter.targetProperty,
            newValue = newValue,
        )
    }

    private fun decrementCounter() {
        val property = currentProperty ?: return
        val counter = property.incrementDecrementSupport ?: return

        val newValue = counter.currentValue - 1
        saveNewPropertyValue(
            property = counter.targetProperty,
            newValue = newValue,
        )
    }

    private fun resetCounter() {
        val property = currentProperty ?: return
        // A reset only applies when the result is a Counter.
        val counter = property.result as? PropertyWithResult.PropertyResult.Counter ?: return

        launch {
            val mode = propertiesRepository.calculateSheet(screen.propertyId)

            // MAX resets to the counter's max value and MIN resets to 0.0. NONE or null leaves the
            // value unchanged. The reset writes to property.id itself, not to a counter target.
            when (mode) {
                ExtremeMode.MAX -> {
                    saveNewPropertyValue(
                        property = property.id,
                        newValue = counter.max.value,
                    )
                }

                ExtremeMode.MIN -> {
                    saveNewPropertyValue(
                        property = property.id,
                        newValue = 0.0,
                    )
                }

                ExtremeMode.NONE, null -> noOp()
            }
        }
    }

    private fun saveNewPropertyValue(
        property: Id,
        newValue: Double,
    ) {
        // The write completes before refreshState is called, so the rebuilt state reads the new
        // value.
        launch {
            propertiesRepository.incrementDecrement(
                property,
                newValue,
            )

            refreshState()
        }
    }

    private fun refreshState() {
        launch {
            val property = propertiesRepository.getProperty(
                screen.sheetId,
                screen.propertyId,
                screen.fromElementId
            )

            // Stored before the null check, so after a failed lookup the callbacks that read
            // currentProperty return early.
            currentProperty = property

            // Keep tags without a condition or whose condition currently holds
            tags = propertyTagsRepository
                .getTags(
                    sheetId = screen.sheetId,
                    propertyId = screen.propertyId,
                    fromElementId = screen.fromElementId
                )
                .filter { tag ->
                    val condition = tag.condition
                    // A condition whose resultFlag is false or null hides the tag.
                    condition == null || condition.resultFlag == true
                }

            // If the property no longer resolves, the screen closes instead of rendering.
            if (property == null) {
                router.close(screen)
            } else {
                renderState(
                    property = property,
                )
            }
        }
    }

    /**
     * Runs several repository reads one after another and passes the results, plus the tags stored
     * by refreshState, into a single setState.
     */
    private suspend fun renderState(
        property: PropertyWithResult,
    ) {
        // Dependencies follow the active replacement value property when there is one. Affects,
        // bonuses and overrides always use the screen's own property id.
        val dependsOn = propertiesRepository.dependsOn(
            sheetId = screen.sheetId,
            id = property.activeReplacementValuePropertyId ?: screen.propertyId,
            elementId = screen.fromElementId,
        )

        val affects = propertiesRepository.affects(
            sheetId = screen.sheetId,
            id = screen.propertyId,
            elementId = screen.fromElementId,
        )

        val bonuses = propertiesRepository.getPropertyBonuses(
            sheetId = screen.sheetId,
            id = screen.propertyId,
            elementId = screen.fromElementId,
        )

        val onResetCounterClick = if (property.isCounter) {
            val mode = propertiesRepository.calculateSheet(property.id)

            // Reset is offered only for counters whose mode is not NONE and that have no active
            // replacement value.
            if (mode != ExtremeMode.NONE && property.activeReplacementValuePropertyId == null) {
                ::resetCounter
            } else {
                null
            }
        } else {
            null
        }

        val overrides = propertiesRepository.getPropertyOverrides(
            sheetId = screen.sheetId,
            id = screen.propertyId,
            elementId = screen.fromElementId,
        )

        // A link to the source element appears only when the property belongs to an element other
        // than the one this screen was opened from.
        val goToSource = if (
            property.elementId != null &&
            property.elementId != screen.fromElementId
        ) {
            ::goToElement
        } else {
            null
        }

        val onRollClick = if (property.isRollable) {
            ::onRollClick
        } else {
            null
        }

        setState(
            PropertyDetailsState(
                property,
                bonuses,
                dependsOn,
                affects,
                overrides,
                ::goToProperty,
                ::onPropertyCheckedChanged,
                ::goToBonus,
                ::onOverrideClick,
                ::onValueClick,
                if (property.incrementDecrementSupport != null) {
                    // The same callbacks instance is reused on every render.
                    counterCallbacks
                } else {
                    null
                },
                onResetCounterClick,
                ::onSettingsClick,
                onRollClick,
                goToSource,
                tags,
                ::editTags,
            )
        )
    }

    /**
     * Opens the override in the element that owns it, which is not necessarily the element this
     * screen came from.
     */
    private fun onOverrideClick(propertyOverride: PropertyOverride) {
        router.navigateTo(
            PropertyOverrideScreen.OverrideDetails(
                screen.sheetId,
                propertyOverride.elementId,
                propertyOverride.id,
                false, null, 16, null
            )
        )
    }

    private fun onValueClick() {
        val property = currentProperty ?: return

        // Edits the replacement value property when one is active, otherwise the property itself.
        router.navigateTo(
            FormulaEditorScreen(
                screen.sheetId,
                property.activeReplacementValuePropertyId ?: property.id,
                property.qualifiedName,
                screen.fromElementId, null, 16, null
            )
        )
    }

    private fun onSettingsClick() {
        launch {
            val settingsScreen = PropertySettingsScreen(
                screen.sheetId,
                screen.propertyId,
                screen.fromElementId, null, 8, null
            )

            // Suspends until the settings screen returns.
            val result = router.navigateForResult(screen, settingsScreen)

            // A non-null result closes this screen and sets settingsApplied. A null result leaves
            // the screen open.
            if (result != null) {
                router.close(screen)

                settingsApplied = true
            }
        }
    }

    private fun onRollClick() {
        // Rolls only the current property, passed as a list of one id.
        val property = currentProperty?.id ?: return

        router.navigateTo(
            DiceRollerScreen(
                screen.sheetId,
                listOf(property),
                screen.fromElementId, null, 8, null
            )
        )
    }

    private fun onPropertyCheckedChanged(
        property: PropertyWithResult,
        checked: Boolean,
    ) {
        // The flag write finishes before the refresh, so the new checked value shows up in the
        // rebuilt state.
        launch {
            formulasRepository.changeFlagValue(
                screen.sheetId,
                property,
                checked,
            )

            refreshState()
        }
    }

    private fun goToProperty(property: PropertyWithResult) {
        // Properties that prefer the calculator open the formula editor. All others open a nested
        // details screen that keeps the same fromElementId.
        if (property.isPreferCalculator) {
            router.navigateTo(
                FormulaEditorScreen(
                    screen.sheetId,
                    property.id,
                    property.qualifiedName,
                    screen.fromElementId, null, 16, null
                )
            )
        } else {
            router.navigateTo(
                PropertyDetailsScreen(
                    screen.sheetId,
                    property.id,
                    screen.fromElementId, null, 8, null
                )
            )
        }
    }

    private fun goToBonus(bonus: Bonus) {
        // Opens the bonus in its own element, keeping the screen's fromElementId.
        router.navigateTo(
            BonusDetailsScreen.Existing(
                screen.sheetId,
                bonus.elementId,
                bonus.id,
                screen.fromElementId, null, 16, null
            )
        )
    }

    private fun goToElement() {
        val property = currentProperty

        // Nothing happens when the property is not loaded or has no element.
        val elementId = property?.elementId ?: return

        val elementScreen = ElementDetailsScreen(
            screen.sheetId,
            elementId,
            false, null, 8, null
        )

        router.navigateTo(
            elementScreen,
        )
    }

    /**
     * Opens the tag editor for this property. This method does not reload the tags itself.
     */
    private fun editTags() {
        launch {
            router.navigateTo(
                PropertyTagsScreen(
                    screen.sheetId,
                    screen.propertyId,
                    screen.fromElementId, null, 8, null
                )
            )
        }
    }
}
