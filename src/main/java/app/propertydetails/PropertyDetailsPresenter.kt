package app.propertydetails

import app.bonuses.Bonus
import app.features.id.Id
import app.override.PropertyOverride
import app.property.ExtremeMode
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.noOp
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

    override val coroutineContext: CoroutineContext
        get() = screenCoroutineScope.coroutineContext

    private var currentProperty: PropertyWithResult? = null

    private var settingsApplied = false

    private var tags: List<Tag> = emptyList()

    /**
     * This is built once, so every rendered state shares the same callback instance.
     */
    private val counterCallbacks = PropertyDetailsState.CounterCallbacks(
        ::incrementCounter,
        ::decrementCounter,
    )

    init {
        launch {
            screenLifecycle.onReady {
                // After settings have been applied, the whole screen is rebuilt through the router
                // instead of just reloading state. This flag is never cleared, so every later
                // onReady also takes this path.
                if (settingsApplied) {
                    router.refresh(screen)
                } else {
                    refreshState()
                }
            }
        }
    }

    private fun incrementCounter() {
        val property = currentProperty ?: return
        // The new value is written to counter.targetProperty, which may be a different property
        // from the one shown. For example, a currentValue of 3 stores 4.0 there.
        val counter = property.incrementDecrementSupport ?: return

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
        val counter = property.result as? PropertyWithResult.PropertyResult.Counter ?: return

        launch {
            val mode = propertiesRepository.calculateSheet(screen.propertyId)

            when (mode) {
                ExtremeMode.MAX -> {
                    saveNewPropertyValue(
                        property = property.id,
                        newValue = counter.max.value,
                    )
                }

                // A MIN reset always writes 0.0, not a counter minimum. A MAX reset writes
                // counter.max.value, so with a max of 10 the stored value becomes 10.0.
                ExtremeMode.MIN -> {
                    saveNewPropertyValue(
                        property = property.id,
                        newValue = 0.0,
                    )
                }

                ExtremeMode.NONE -> noOp()
            }
        }
    }

    private fun saveNewPropertyValue(
        property: Id,
        newValue: Double,
    ) {
        launch {
            propertiesRepository.incrementDecrement(
                propertyId = property,
                newValue = newValue,
            )

            // The state reloads only after the write returns, so the counter shows the stored
            // value.
            refreshState()
        }
    }

    private fun refreshState() {
        launch {
            val property = propertiesRepository.getProperty(
                sheetId = screen.sheetId,
                propertyId = screen.propertyId,
                sourceElement = screen.fromElementId
            )

            // This is assigned before the null check, so the counter and click handlers return
            // early once the property can no longer be loaded.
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
                    // A condition whose resultFlag is null or false hides the tag. The list is
                    // stored before renderState runs because the state reads this field.
                    condition == null || condition.resultFlag == true
                }

            // A missing property rebuilds the screen through the router instead of rendering.
            if (property == null) {
                router.refresh(screen)
            } else {
                renderState(
                    property = property,
                )
            }
        }
    }

    private suspend fun renderState(
        property: PropertyWithResult,
    ) {
        val dependsOn = propertiesRepository.dependsOn(
            sheetId = screen.sheetId,
            propertyId = property.activeReplacementValuePropertyId ?: screen.propertyId,
            fromElementId = screen.fromElementId,
        )

        val affects = propertiesRepository.affects(
            sheetId = screen.sheetId,
            propertyId = screen.propertyId,
            fromElementId = screen.fromElementId,
        )

        val bonuses = propertiesRepository.getPropertyBonuses(
            sheetId = screen.sheetId,
            propertyId = screen.propertyId,
            fromElementId = screen.fromElementId,
        )

        val onResetCounterClick = if (property.isCounter) {
            val mode = propertiesRepository.calculateSheet(property.id)

            // Reset is offered only for counters whose extreme mode is not NONE and which have no
            // active replacement value property, since resetCounter writes to property.id.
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
            propertyId = screen.propertyId,
            fromElementId = screen.fromElementId,
        )

        // The source link appears only when the property belongs to an element other than the one
        // this screen was opened from.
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
                property = property,
                bonuses = bonuses,
                dependsOn = dependsOn,
                affects = affects,
                overrides = overrides,
                onPropertyClick = ::goToProperty,
                onPropertyCheckedChanged = ::onPropertyCheckedChanged,
                onBonusClick = ::goToBonus,
                onOverrideClick = ::onOverrideClick,
                onValueClick = ::onValueClick,
                counter = if (property.incrementDecrementSupport != null) {
                    counterCallbacks
                } else {
                    null
                },
                onResetCounterClick = onResetCounterClick,
                onSettingsClick = ::onSettingsClick,
                onRollClick = onRollClick,
                onGoToSourceClick = goToSource,
                tags = tags,
                onEditTagsClick = ::editTags,
            )
        )
    }

    private fun onOverrideClick(propertyOverride: PropertyOverride) {
        router.navigateTo(
            PropertyOverrideScreen.OverrideDetails(
                sheetId = screen.sheetId,
                elementId = propertyOverride.elementId,
                overrideId = propertyOverride.id,
                readOnly = false,
            )
        )
    }

    private fun onValueClick() {
        val property = currentProperty ?: return

        router.navigateTo(
            FormulaEditorScreen(
                sheetId = screen.sheetId,
                propertyId = property.activeReplacementValuePropertyId ?: property.id,
                propertyName = property.qualifiedName,
                fromElementId = screen.fromElementId,
            )
        )
    }

    private fun onSettingsClick() {
        launch {
            val settingsScreen = PropertySettingsScreen(
                sheetId = screen.sheetId,
                propertyId = screen.propertyId,
                fromElementId = screen.fromElementId,
            )

            val result = router.startForResult(screen, settingsScreen)

            // A null result means the settings screen returned nothing, so neither the screen nor
            // the flag changes.
            if (result != null) {
                router.refresh(screen)

                settingsApplied = true
            }
        }
    }

    private fun onRollClick() {
        val property = currentProperty?.id ?: return

        router.navigateTo(
            DiceRollerScreen(
                sheetId = screen.sheetId,
                propertyIds = listOf(property),
                sourceElement = screen.fromElementId,
            )
        )
    }

    private fun onPropertyCheckedChanged(
        property: PropertyWithResult,
        checked: Boolean,
    ) {
        launch {
            formulasRepository.changeFlagValue(
                sheetId = screen.sheetId,
                propertyWithResult = property,
                checked = checked,
            )

            // The refresh runs after the flag change has been stored, so the checkbox reflects the
            // saved value.
            refreshState()
        }
    }

    private fun goToProperty(property: PropertyWithResult) {
        // Properties that prefer the calculator open straight in the formula editor instead of
        // another details screen.
        if (property.isPreferCalculator) {
            router.navigateTo(
                FormulaEditorScreen(
                    sheetId = screen.sheetId,
                    propertyId = property.id,
                    propertyName = property.qualifiedName,
                    fromElementId = screen.fromElementId,
                )
            )
        } else {
            router.navigateTo(
                PropertyDetailsScreen(
                    sheetId = screen.sheetId,
                    propertyId = property.id,
                    fromElementId = screen.fromElementId,
                )
            )
        }
    }

    private fun goToBonus(bonus: Bonus) {
        router.navigateTo(
            BonusDetailsScreen.Existing(
                sheetId = screen.sheetId,
                elementId = bonus.elementId,
                bonusId = bonus.id,
                sourceElement = screen.fromElementId,
            )
        )
    }

    private fun goToElement() {
        val property = currentProperty

        val elementId = property?.elementId ?: return

        val elementScreen = ElementDetailsScreen(
            sheetId = screen.sheetId,
            elementId = elementId,
            selectMode = false,
        )

        router.navigateTo(
            screen = elementScreen,
        )
    }

    private fun editTags() {
        launch {
            router.navigateTo(
                PropertyTagsScreen(
                    sheetId = screen.sheetId,
                    propertyId = screen.propertyId,
                    fromElementId = screen.fromElementId,
                )
            )
        }
    }
}
