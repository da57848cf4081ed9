/*
 * Drives a screen that either shows a saved property override or builds a new one from three
 * chosen properties: a target to replace, a flag condition and a replacement. When
 * `propertyOverride` is loaded, each edit is written to `propertiesRepository` at once and
 * `updateInfo` reloads everything. When it is null, picks are kept in `target`, `condition` and
 * `replacement` until `save` creates the override. All work runs in coroutines on the screen
 * scope's context. `renderState` rebuilds the whole state from these fields after every change, so
 * it must run after the fields it reads are set.
 */
package app.propertyoverride

import android.content.res.Resources
import com.talrera.charactersheet.R
import presenter.BasePresenter
import app.bonuses.Bonus
import app.elements.ElementsRepository
import app.elements.ListItem
import app.features.id.Id
import app.override.PropertyOverride
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.BonusDetailsScreen
import navigation.screens.PropertiesScreen.ChooseScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.ElementDetailsScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertyOverrideScreen

/**
 * Launched coroutines use `screenCoroutineScope`'s context, so they are cancelled together with
 * that scope.
 */
class PropertyOverridePresenter(private val propertiesRepository: PropertiesRepository,
                                private val screen: PropertyOverrideScreen,
                                private val router: Router,
                                lifecycle: TransactionRunner,
                                private val screenCoroutineScope: TransactionScope,
                                private val resources: Resources,
                                private val elementsRepository: ElementsRepository) : BasePresenter<PropertyOverrideState>(), CoroutineScope {

    /**
     * Bonuses of the current target property; null while no target is known, rendered as an empty
     * list.
     */
    private var bonuses: List<Bonus>? = null

    /**
     * Set only for an `OverrideDetails` screen once loaded; its presence switches every edit
     * handler from keeping local picks to writing the repository.
     */
    private var propertyOverride: PropertyOverride? = null
    private var info: ListItem? = null

    /**
     * Pending picks for an unsaved override; `initialReplacement` is the form of `replacement`
     * that is actually rendered.
     */
    private var replacement: PropertyWithResult? = null
    private var initialReplacement: PropertyWithResult? = null
    private var condition: PropertyWithResult? = null
    private var target: PropertyWithResult? = null


    init {
        launch {
            lifecycle.runInTransaction {
                updateInfo()
            }
        }
    }

    /**
     * Only a saved override can be deleted; any answer other than `POSITIVE`, including no answer,
     * leaves it untouched.
     */
    private fun delete() {
        if (screen is PropertyOverrideScreen.OverrideDetails) {
            launch {
                val answer = router.navigateForResult(screen, DeleteConfirmationScreen())
                if (answer == DeleteConfirmationScreen.Answer.POSITIVE) {
                    propertiesRepository.deleteOverride(screen.overrideId)
                    router.close(screen)
                }
            }
        }
    }

    /**
     * The element id is passed as the origin only when the details screen was opened from an
     * element.
     */
    private fun onBonusClick(bonus: Bonus) {
        router.navigateTo(BonusDetailsScreen.Existing(
                screen.sheetId,
                bonus.elementId,
                bonus.id,
                if (screen is PropertyOverrideScreen.OverrideDetails && screen.fromElement) screen.elementId else null, null, 16, null
        ))
    }

    /**
     * Uses the saved override's condition first, then the pending pick; with neither it opens the
     * chooser instead. Properties that prefer the calculator open in the formula editor.
     */
    private fun onConditionPropertyClick() {
        val p = propertyOverride?.conditionProperty ?: condition
        if (p != null) {
            router.navigateTo(
                    if (p.isPreferCalculator) {
                        FormulaEditorScreen(screen.sheetId, p.id, p.qualifiedName, screen.elementId, null, 16, null)
                    } else {
                        PropertyDetailsScreen(screen.sheetId, p.id, screen.elementId, null, 8, null)
                    }
            )
        } else {
            onEditConditionClick()
        }
    }

    private fun onEditConditionClick() {
        launch {
            val selected = router.navigateForResult(screen, ChooseScreen(
                    screen.sheetId,
                    screen.elementId,
                    resources.getString(R.string.when_activate_replacement),
                    ChooseScreen.ChooseType.FLAG, null, 16, null
            ))
            // A null result means the chooser was left without a choice, and nothing changes.
            selected?.let {
                // Plain `let` rather than `?.let`, so both the create case and the saved case are
                // handled inside.
                propertyOverride.let { override ->
                    if (override == null) {
                        // In create mode the pick is only fetched and shown; nothing is stored
                        // until `save`.
                        condition = propertiesRepository.getProperty(screen.sheetId, selected, screen.elementId)
                        renderState()
                    } else {
                        propertiesRepository.updateOverride(override.id, conditionPropertyId = selected)
                        updateInfo()
                    }
                }
            }
        }
    }

    private fun onEditReplacementClick() {
        launch {
            val selected = router.navigateForResult(screen, ChooseScreen(
                    screen.sheetId,
                    screen.elementId,
                    resources.getString(R.string.replace_with_property), ChooseScreen.ChooseType.ANY, null, 16, null
            ))
            selected?.let {
                propertyOverride.let { override ->
                    if (override == null) {
                        // A new replacement needs its bonus preview recomputed against the current
                        // target.
                        replacement = propertiesRepository.getProperty(screen.sheetId, selected, screen.elementId)
                        reloadCreatedWithBonuses()
                        renderState()
                    } else {
                        propertiesRepository.updateOverride(override.id, overrideWithId = selected)
                        updateInfo()
                    }
                }
            }
        }
    }

    private fun onEditTargetClick() {
        launch {
            val selected = router.navigateForResult(screen, ChooseScreen(
                    screen.sheetId,
                    screen.elementId,
                    resources.getString(R.string.property_to_replace), ChooseScreen.ChooseType.ANY, null, 16, null
            ))
            selected?.let {
                propertyOverride.let { override ->
                    if (override != null) {
                        // For a saved override the repository is updated first and `updateInfo`
                        // then reloads the override and its bonuses.
                        propertiesRepository.updateOverride(override.id, originalPropertyId = selected)
                        updateInfo()
                    } else {
                        // A new target changes both the bonus list and the replacement preview, so
                        // both are reloaded before rendering.
                        target = propertiesRepository.getProperty(screen.sheetId, selected, screen.elementId)
                        reloadBonuses()
                        reloadCreatedWithBonuses()
                        renderState()
                    }
                }
            }
        }
    }

    private fun onElementInfoClick() {
        router.navigateTo(ElementDetailsScreen(screen.sheetId, screen.elementId, false, null, 12, null))
    }

    private fun onReplacementPropertyClick() {
        val p = propertyOverride?.overrideWith ?: replacement
        if (p != null) {
            router.navigateTo(
                    if (p.isPreferCalculator) {
                        FormulaEditorScreen(screen.sheetId, p.id, p.qualifiedName, screen.elementId, null, 16, null)
                    } else {
                        PropertyDetailsScreen(screen.sheetId, p.id, screen.elementId, null, 8, null)
                    }
            )
        } else {
            onEditReplacementClick()
        }
    }

    private fun onTargetPropertyClick() {
        val p = propertyOverride?.originalProperty ?: target
        if (p != null) {
            router.navigateTo(
                    if (p.isPreferCalculator) {
                        FormulaEditorScreen(screen.sheetId, p.id, p.qualifiedName, screen.elementId, null, 16, null)
                    } else {
                        PropertyDetailsScreen(screen.sheetId, p.id, screen.elementId, null, 8, null)
                    }
            )
        } else {
            onEditTargetClick()
        }
    }

    /**
     * The saved override's original property wins over a pending target.
     */
    private suspend fun reloadBonuses() {
        val propertyId = propertyOverride?.originalProperty?.id ?: target?.id
        bonuses = if (propertyId == null) {
            null
        } else {
            propertiesRepository.getPropertyBonuses(screen.sheetId, propertyId, screen.elementId)
        }
    }

    // Shows the replacement as it would look with the target's bonuses applied, until the override is saved
    private fun reloadCreatedWithBonuses() {
        // The raw replacement is shown first, so the screen still has a value when no target is
        // set. For example, picking a replacement before any target shows it without bonuses;
        // picking the target later recomputes it here.
        initialReplacement = replacement
        val target = this.target ?: return
        val original = this.replacement ?: return
        launch {
            // This runs after the caller has already rendered, so a second render shows the result
            // with bonuses.
            initialReplacement = propertiesRepository.temporaryApplyBonusesForOverride(screen.sheetId, screen.elementId, original, target)
            renderState()
        }
    }

    /**
     * Saving requires create mode and all three picks; if any one is missing, nothing happens.
     */
    private fun save() {
        if (propertyOverride != null) return
        val target = this.target?.id ?: return
        val condition = this.condition?.id ?: return
        val replacement = this.replacement?.id ?: return
        launch {
            // The screen is closed only after the repository call returns.
            propertiesRepository.createOverride(screen.elementId, target, condition, replacement)
            router.close(screen)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = screenCoroutineScope.coroutineContext

    /**
     * Reloads all data shown for the element and the saved override.
     */
    private fun updateInfo() {
        launch {
            if (screen is PropertyOverrideScreen.OverrideDetails) {
                propertyOverride = propertiesRepository.getOverrideById(screen.sheetId, screen.elementId, screen.overrideId)
                // When the repository returns no override for this id, the screen closes instead
                // of rendering.
                if (propertyOverride == null) {
                    router.close(screen)
                    return@launch
                }
            }
            info = elementsRepository.getElement(screen.sheetId, screen.elementId)
            // Runs after `propertyOverride` is set, so bonuses come from the saved target.
            reloadBonuses()
            renderState()
        }
    }


    private fun renderState() {
        // A null `old` means create mode, which decides delete, save and unsaved-change handling
        // below.
        val old = propertyOverride
        // An override that is not saved yet is shown with a placeholder id
        val override = old ?: PropertyOverride(Id(-1L), screen.elementId, false, target, initialReplacement, condition)
        // `saveClick` and `hasUnsavedChanges` both require all three picks; delete is offered only
        // for a saved override.
        setState(PropertyOverrideState(
                properties = PropertyOverrideState.Properties(override.originalProperty, override.overrideWith, override.conditionProperty, override.isToManyActiveOverrides),
                elementName = info?.title ?: "",
                bonuses = bonuses ?: emptyList(),
                originalItemClick = ::onTargetPropertyClick,
                conditionItemClick = ::onConditionPropertyClick,
                replacementItemClick = ::onReplacementPropertyClick,
                originalSelectClick = ::onEditTargetClick,
                conditionSelectClick = ::onEditConditionClick,
                replacementSelectClick = ::onEditReplacementClick,
                deleteClick = if (old == null) null else ::delete,
                saveClick = if (old == null && condition != null && replacement != null && target != null) ::save else null,
                bonusClick = ::onBonusClick,
                elementInfoClick = if (screen is PropertyOverrideScreen.OverrideDetails && !screen.fromElement) ::onElementInfoClick else null,
                hasUnsavedChanges = screen is PropertyOverrideScreen.CreateOverride && condition != null && replacement != null && target != null,
                leaveAction = ::close
        ))
    }

    /**
     * Used as the leave action and closes this screen through the router.
     */
    private fun close() {
        router.close(screen)
    }
}
