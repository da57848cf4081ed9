/*
 * Backs the settings screen for one property. Each user action starts a coroutine that writes one
 * change through PropertiesRepository and then calls updateState to reload. updateState fetches
 * the property, its linked max, base-roll and visible-when properties and its tags, and stores the
 * property in currentProperty. It then either closes the screen or publishes a
 * PropertySettingsState whose callbacks are bound to the private methods here, some passed as null
 * to suit the property. Picker flows await router.navigateForResult and write only when a choice
 * comes back.
 */
package app.propertysettings

import android.content.res.Resources
import app.elements.DisplayStyle as PropertyUiMode
import app.features.id.Id
import app.property.ExtremeMode as CounterDefaultValue
import app.property.ScoringRule as PoolCalculationStrategy
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.property.RollMode
import app.property.RollType as RollModeType
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import app.util.AppDispatchers
import com.talrera.charactersheet.R
import presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Router
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertySettingsScreen
import navigation.screens.PropertyTagsScreen
import tags.PropertyTagsRepository
import tags.Tag

/**
 * Delegating CoroutineScope to screenCoroutineScope means every bare launch below starts in that
 * scope.
 */
internal class PropertySettingsPresenter(
    private val screen: PropertySettingsScreen,
    private val router: Router,
    private val propertiesRepository: PropertiesRepository,
    private val resources: Resources,
    private val lifecycle: TransactionRunner,
    private val propertyTagsRepository: PropertyTagsRepository,
    private val screenCoroutineScope: TransactionScope,
) : BasePresenter<PropertySettingsState>(),
    CoroutineScope by screenCoroutineScope {
    /**
     * Last property loaded by updateState, null until the first load completes or once the
     * property is not found. The click handlers read this snapshot rather than querying the
     * repository.
     */
    private var currentProperty: PropertyWithResult? = null
    /**
     * Like the other single-value setters below, this writes first and then calls updateState, so
     * the reload starts only after the repository call returns.
     */
    private fun changeAllowReroll(value: Boolean) {
        launch {
            propertiesRepository.changeAllowReroll(screen.propertyId, value)
            updateState()
        }
    }

    private fun changeAllowRollEdit(value: Boolean) {
        launch {
            propertiesRepository.changeAllowRollEdit(screen.propertyId, value)
            updateState()
        }
    }

    private fun changePreferCalculator(value: Boolean) {
        launch {
            propertiesRepository.changePreferCalculator(screen.propertyId, value)
            updateState()
        }
    }

    private fun changeRollMode(rollType: RollModeType?) {
        launch {
            // The base roll is asked for only when the repository reports that a base roll lacks
            // its base.
            val changed = propertiesRepository.changeDiceMode(screen.propertyId, null, rollType)
            // selectBaseRollProperty launches its own coroutine for the picker, so the updateState
            // below runs without waiting for the user; the picker reloads again if a base is
            // chosen.
            if (changed) {
                selectBaseRollProperty()
            }
            updateState()
        }
    }

    private fun changeShowCounterOverflowError(value: Boolean) {
        launch {
            propertiesRepository.updateShowCounterOverflow(screen.propertyId, value)
            updateState()
        }
    }

    private fun changeSupportFraction(value: Boolean) {
        launch {
            propertiesRepository.updateSupportFraction(screen.propertyId, value)
            updateState()
        }
    }

    private fun changeSupportIncrement(value: Boolean) {
        launch {
            propertiesRepository.changeSupportIncrement(screen.propertyId, value)
            updateState()
        }
    }

    private fun changeUiMode(mode: PropertyUiMode) {
        launch {
            propertiesRepository.updateUiMode(screen.propertyId, mode)
            updateState()
        }
    }

    /**
     * The third argument true is the only difference from rename; renderState offers this callback
     * only when the property has an elementId.
     */
    private fun convertToGlobalProperty(name: String) {
        launch {
            propertiesRepository.renameProperty(screen.propertyId, name, true)
            updateState()
        }
    }

    /**
     * Any answer other than POSITIVE, including a null result, returns without deleting. After
     * deletion the screen posts its Key and closes instead of reloading a property that no longer
     * exists.
     */
    private fun delete() {
        launch {
            val answer = router.navigateForResult(screen, DeleteConfirmationScreen())
                as DeleteConfirmationScreen.Answer?
            if (answer != DeleteConfirmationScreen.Answer.POSITIVE) return@launch
            propertiesRepository.deleteProperty(screen.propertyId)
            router.postResultAndClose(screen, PropertySettingsScreen.Key.INSTANCE)
        }
    }

    /**
     * Plain navigation with no awaited result, so nothing here reloads the tags when that screen
     * returns.
     */
    private fun editTags() {
        router.navigateTo(
            PropertyTagsScreen(
                screen.sheetId,
                screen.propertyId,
                screen.elementId, null, 8, null
            )
        )
    }

    private fun onChangeExplodingDice(value: Boolean) {
        launch {
            propertiesRepository.changeExplodingDice(screen.propertyId, value)
            updateState()
        }
    }

    /**
     * Before the first load currentProperty is null, so this takes the picker branch; with a max
     * set it opens that property's details instead.
     */
    private fun onCounterMaxClick() {
        val maxPropertyId = currentProperty?.maxValuePropertyId
        if (maxPropertyId == null) {
            launch { selectMaxProperty() }
        } else {
            router.navigateTo(
                PropertyDetailsScreen(
                    screen.sheetId,
                    maxPropertyId,
                    screen.elementId, null, 8, null
                )
            )
        }
    }

    /**
     * Works as a toggle: with no max it asks for one, and with a max it clears it by passing null
     * and reloads.
     */
    private fun onCounterMaxEditClick() {
        launch {
            if (currentProperty?.maxValuePropertyId == null) {
                selectMaxProperty()
            } else {
                propertiesRepository.setCounterMaxValue(screen.propertyId, null)
                updateState()
            }
        }
    }

    /**
     * Does nothing until the first load has set currentProperty, and passes the property's own
     * elementId rather than the screen's.
     */
    private fun onFormulaClick() {
        val property = currentProperty ?: return
        router.navigateTo(
            FormulaEditorScreen(
                screen.sheetId,
                property.id,
                property.qualifiedName,
                property.elementId, null, 16, null
            )
        )
    }

    /**
     * Returns when no visible-when id is loaded; renderState only hands this out when
     * visibleWhenProperty was found.
     */
    private fun onVisibleWhenClick() {
        val id = currentProperty?.visibleWhenId ?: return
        router.navigateTo(
            PropertyDetailsScreen(
                screen.sheetId,
                id,
                screen.elementId, null, 8, null
            )
        )
    }

    /**
     * Blank names such as "   " are dropped before any coroutine starts, so the stored name is
     * left as it was.
     */
    private fun rename(name: String) {
        if (name.isBlank()) return
        launch {
            propertiesRepository.renameProperty(screen.propertyId, name)
            updateState()
        }
    }

    /**
     * Arguments go to PropertySettingsState by position, so their order must match its
     * constructor. A null callback leaves that action unavailable. For example, a Pool roll mode
     * gets no exploding-dice handler, and a customization or a property with no elementId gets no
     * visible-when picker.
     */
    private fun renderState(
        property: PropertyWithResult,
        counterDefaultValue: CounterDefaultValue,
        maxProperty: PropertyWithResult?,
        baseRollProperty: PropertyWithResult?,
        visibleWhenProperty: PropertyWithResult?,
        tags: List<Tag>
    ) = setState(
        PropertySettingsState(
            property,
            baseRollProperty,
            maxProperty,
            this::setDefaultValue,
            this::onFormulaClick,
            this::delete,
            this::rename,
            counterDefaultValue,
            this::changeUiMode,
            this::changeSupportFraction,
            this::changeShowCounterOverflowError,
            this::changeRollMode,
            if (property.elementId == null) null else this::convertToGlobalProperty,
            this::selectBaseRollProperty,
            this::changeSupportIncrement,
            this::setDiceSize,
            this::setPoolCalculation,
            this::changeAllowReroll,
            this::changeAllowRollEdit,
            this::onCounterMaxClick,
            this::onCounterMaxEditClick,
            if (property.customization || property.elementId == null) null else this::selectVisibleWhen,
            if (visibleWhenProperty == null) null else this::resetVisibleWhen,
            if (visibleWhenProperty == null) null else this::onVisibleWhenClick,
            visibleWhenProperty,
            if (property.rollMode is RollMode.Pool) null else this::onChangeExplodingDice,
            this::changePreferCalculator,
            tags,
            this::editTags,
        )
    )

    private fun resetVisibleWhen() {
        launch {
            propertiesRepository.setVisibleWhen(screen.propertyId, null)
            updateState()
        }
    }

    /**
     * The picker offers only rolls (ROLLS_ONLY); a null result leaves the base unchanged and skips
     * the reload.
     */
    private fun selectBaseRollProperty() {
        launch {
            val chosen = router.navigateForResult(
                screen,
                PropertiesScreen.ChooseScreen(
                    screen.sheetId,
                    screen.elementId,
                    resources.getString(R.string.choose_base_roll),
                    PropertiesScreen.ChooseScreen.ChooseType.ROLLS_ONLY, null, 16, null
                )
            ) as Id?
            if (chosen != null) {
                propertiesRepository.changeRollBase(screen.propertyId, chosen)
                updateState()
            }
        }
    }

    /**
     * Suspending rather than launching, so both counter-max handlers must call it from inside a
     * coroutine; any property type may be chosen (ANY).
     */
    private suspend fun selectMaxProperty() {
        val chosen = router.navigateForResult(
            screen,
            PropertiesScreen.ChooseScreen(
                screen.sheetId,
                screen.elementId,
                resources.getString(R.string.select_max_value),
                PropertiesScreen.ChooseScreen.ChooseType.ANY, null, 16, null
            )
        ) as Id?
        if (chosen != null) {
            propertiesRepository.setCounterMaxValue(screen.propertyId, chosen)
            updateState()
        }
    }

    /**
     * Only flag properties are offered (FLAG); a null result keeps the current condition and skips
     * the reload.
     */
    private fun selectVisibleWhen() {
        launch {
            val chosen = router.navigateForResult(
                screen,
                PropertiesScreen.ChooseScreen(
                    screen.sheetId,
                    screen.elementId,
                    resources.getString(R.string.visible_when_condition),
                    PropertiesScreen.ChooseScreen.ChooseType.FLAG, null, 16, null
                )
            ) as Id?
            if (chosen != null) {
                propertiesRepository.setVisibleWhen(screen.propertyId, chosen)
                updateState()
            }
        }
    }

    private fun setDefaultValue(counterDefaultValue: CounterDefaultValue) {
        launch {
            propertiesRepository.setCounterDefaultValue(screen.propertyId, counterDefaultValue)
            updateState()
        }
    }

    private fun setDiceSize(value: Long) {
        launch {
            propertiesRepository.changePoolDiceSize(screen.propertyId, value)
            updateState()
        }
    }

    private fun setPoolCalculation(value: PoolCalculationStrategy) {
        launch {
            propertiesRepository.changePoolCalculation(screen.propertyId, value)
            updateState()
        }
    }

    /**
     * Launches its own coroutine and returns at once, so callers never wait for the reload, and
     * calls close together may each run a full reload. Every linked property is looked up in the
     * screen's sheet and elementId.
     */
    private fun updateState() {
        launch {
            val property = propertiesRepository.getProperty(screen.sheetId, screen.propertyId, screen.elementId)
            val counterDefaultValue = propertiesRepository.calculateSheet(screen.propertyId)

            val maxProperty = property?.maxValuePropertyId?.let {
                propertiesRepository.getProperty(screen.sheetId, it, screen.elementId)
            }

            // Only a SimpleRoll carries a basePropertyId; every other roll mode yields a null
            // base-roll property.
            val baseRollProperty = (property?.rollMode as? RollMode.SimpleRoll)?.basePropertyId?.let {
                propertiesRepository.getProperty(screen.sheetId, it, screen.elementId)
            }
            val visibleWhenProperty = property?.visibleWhenId?.let {
                propertiesRepository.getProperty(screen.sheetId, it, screen.elementId)
            }
            // Assigned even when null, so the click handlers stop acting once the property can no
            // longer be found.
            currentProperty = property
            val tags = propertyTagsRepository.getTags(screen.sheetId, screen.propertyId, screen.elementId)
            // A missing property closes the screen instead of rendering a state, while the tags
            // fetched just above go unused.
            if (property == null) {
                router.close(screen)
            } else {
                // A null result from calculateSheet is shown as CounterDefaultValue.NONE.
                renderState(property, counterDefaultValue ?: CounterDefaultValue.NONE, maxProperty, baseRollProperty, visibleWhenProperty, tags = tags)
            }
        }
    }

    /**
     * Triggers the first load at construction, so the screen requests its state without any user
     * action.
     */
    init {
        launch {
            lifecycle.runInTransaction {
                updateState()
            }
        }
    }
}
