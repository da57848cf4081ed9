package app.bonus.details

import android.content.res.Resources
import app.bonuses.Bonus
import app.bonuses.BonusTypesRepository
import app.elements.ElementsRepository
import app.elements.ListItem
import app.features.id.Id
import app.property.OverrideSelection as OnMatchingBonusType
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.transaction.TransactionRunner
import app.transaction.TransactionScope
import com.talrera.charactersheet.R
import bonusdetails.BonusDetailsState
import presenter.BasePresenter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.BonusDetailsScreen
import navigation.screens.BonusDetailsScreen.Create
import navigation.screens.BonusDetailsScreen.Existing
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.ElementDetailsScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertiesScreen.ChooseScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.SelectBonusTypeScreen

/**
 * Presenter for the bonus details screen, working in two modes: with a Create screen it keeps the
 * chosen target, value, condition and type in its own fields until save, while with an Existing
 * screen it writes each change straight to the repository and reads the bonus back. Nearly every
 * handler ends by calling reload, which rebuilds the whole BonusDetailsState from these fields and
 * the repositories.
 */
internal class BonusDetailsPresenter(
    private val propertiesRepository: PropertiesRepository,
    private val elementsRepository: ElementsRepository,
    private val screen: BonusDetailsScreen,
    private val router: Router,
    private val resources: Resources,
    private val screenLifecycle: TransactionRunner,
    private val screenCoroutineScope: TransactionScope,
    private val bonusTypesRepository: BonusTypesRepository,
) : BasePresenter<BonusDetailsState>(), CoroutineScope {

    private var elementDetails: ListItem? = null
    /**
     * Set only by reload for an Existing screen; it stays null for a Create screen and becomes
     * null if the bonus is gone, so the rest of the class uses its null-ness to tell a saved bonus
     * from a new one.
     */
    private var bonus: Bonus? = null
    /**
     * These three hold the picks for a Create screen; reload fetches each again by id, and an
     * Existing screen takes them from the bonus instead.
     */
    private var targetProperty: PropertyWithResult? = null
    private var valueProperty: PropertyWithResult? = null
    private var conditionProperty: PropertyWithResult? = null
    /**
     * Type picked on a Create screen; typeName is only displayed, while typeId is what is saved
     * and used to find conflicting bonuses.
     */
    private var typeId: Id? = null
    private var typeName: String? = null
    /**
     * Rule for bonuses of the same type on one target. Reload sets USE_GREATEST when none is
     * stored, and for a new bonus it stays null until both a type and a target are known.
     */
    private var matchingBonusType: OnMatchingBonusType? = null

    /**
     * Builds the first state at construction; reload launches its own coroutine, so the call
     * inside the transaction returns before the data is loaded.
     */
    init {
        launch {
            screenLifecycle.runInTransaction {
                reload()
            }
        }
    }

    /**
     * For a new bonus the id becomes a property fetched for the screen's element, or null to clear
     * it; for a saved bonus the id is written to the repository, null included, and reload picks
     * it up.
     */
    private suspend fun changeConditionId(conditionId: Id?) {
        when (screen) {
            is Create -> {
                conditionProperty = conditionId?.let {
                    propertiesRepository.getProperty(
                        sheetId = screen.sheetId,
                        id = conditionId,
                        elementId = screen.elementId
                    )
                }
            }
            is Existing -> {
                propertiesRepository.changeBonusCondition(
                    id = screen.bonusId,
                    conditionPropertyId = conditionId
                )
            }
        }

        reload()
    }

    /**
     * The rule is saved per target property and bonus type, not per bonus, so on a Create screen
     * it is stored even before the bonus exists, but only once both a target and a type are
     * chosen.
     */
    private fun changeOnMatchingBonusType(type: OnMatchingBonusType) {
        launch {
            when (screen) {
                is Create -> {
                    matchingBonusType = type
                    // Local copies of the mutable fields let the null checks smart-cast.
                    val targetProperty = targetProperty
                    val typeId = typeId
                    if (targetProperty != null && typeId != null) {
                        bonusTypesRepository.saveOnMatchingBonusType(
                            propertyId = targetProperty.id,
                            bonusTypeId = typeId,
                            onMatchingBonusType = type
                        )
                    }
                }
                is Existing -> {
                    // A saved bonus supplies its own target and type; the field matchingBonusType
                    // is not set here, because reload reads the stored rule back.
                    val targetProperty = bonus?.targetProperty
                    val typeId = bonus?.typeId
                    if (targetProperty != null && typeId != null) {
                        bonusTypesRepository.saveOnMatchingBonusType(
                            propertyId = targetProperty.id,
                            bonusTypeId = typeId,
                            onMatchingBonusType = type
                        )
                    }
                }
            }

            reload()
        }
    }

    private fun close() {
        router.close(screen)
    }

    private fun getScreenElement(): Id {
        return screen.elementId
    }

    private fun goToElement() {
        // Reached only from a state built for an Existing screen whose fromElement differs from
        // its elementId.
        router.navigateTo(ElementDetailsScreen(screen.sheetId, screen.elementId, false, null, 12, null))
    }

    /**
     * Opens a conflicting bonus in Existing mode, keeping this screen's sheet and element but
     * passing the other bonus's own element id.
     */
    private fun onBonusClick(otherBonus: Bonus) {
        router.navigateTo(
            Existing(
                screen.sheetId,
                screen.elementId,
                otherBonus.id,
                otherBonus.elementId, null, 16, null
            )
        )
    }

    /**
     * Prefers the saved bonus's condition and falls back to the local pick; with neither, the
     * click opens the chooser, otherwise a property with isPreferCalculator opens the formula
     * editor and any other opens its details.
     */
    private fun onConditionPropertyClick() {
        when (val property = bonus?.conditionProperty ?: conditionProperty) {
            null -> onConditionPropertyEditClick()
            else -> router.navigateTo(
                if (property.isPreferCalculator) {
                    FormulaEditorScreen(
                        screen.sheetId,
                        property.id,
                        property.qualifiedName,
                        property.elementId, null, 16, null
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
    }

    /**
     * The chooser offers only FLAG properties; a null result is ignored and leaves the condition
     * unchanged.
     */
    private fun onConditionPropertyEditClick() {
        launch {
            val propertyId = router.navigateForResult(
                screen,
                ChooseScreen(
                    screen.sheetId,
                    getScreenElement(),
                    resources.getString(R.string.apply_bonus_when),
                    ChooseScreen.ChooseType.FLAG, null, 16, null
                )
            )

            if (propertyId != null) {
                changeConditionId(propertyId)
            }
        }
    }

    /**
     * Passing null clears the local condition on a Create screen or removes it from the saved
     * bonus.
     */
    private fun onConditionPropertyResetClick() {
        launch {
            changeConditionId(null)
        }
    }

    /**
     * Deletes only after a POSITIVE answer; any other answer leaves the bonus as it is.
     */
    private fun onDeleteClick() {
        launch {
            val shouldDelete = router.navigateForResult(
                screen,
                DeleteConfirmationScreen()
            ) == DeleteConfirmationScreen.Answer.POSITIVE

            if (shouldDelete) {
                // With no loaded bonus the id is null, so the screen closes without a delete.
                bonus?.id?.let { propertiesRepository.deleteElementBonus(it) }
                router.close(screen)
            }
        }
    }

    /**
     * Returns without doing anything unless both target and value are picked; the type and the
     * condition may still be null and are passed as such.
     */
    private fun onSaveClick() {
        val target = targetProperty ?: return
        val value = valueProperty ?: return

        launch {
            propertiesRepository.createBonus(
                sheetId = screen.sheetId,
                elementId = screen.elementId,
                targetPropertyId = target.id,
                valuePropertyId = value.id,
                bonusType = typeId,
                conditionPropertyId = conditionProperty?.id
            )

            router.close(screen)
        }
    }

    /**
     * Same rule as for the condition: the saved target first, then the local pick, and the chooser
     * when there is neither.
     */
    private fun onTargetPropertyClick() {
        when (val property = bonus?.targetProperty ?: targetProperty) {
            null -> onTargetPropertyEditClick()
            else -> router.navigateTo(
                if (property.isPreferCalculator) {
                    FormulaEditorScreen(
                        screen.sheetId,
                        property.id,
                        property.qualifiedName,
                        property.elementId, null, 16, null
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
    }

    /**
     * Unlike the condition chooser, this one accepts ANY property type.
     */
    private fun onTargetPropertyEditClick() {
        launch {
            val propertyId = router.navigateForResult(
                screen,
                ChooseScreen(
                    screen.sheetId,
                    getScreenElement(),
                    resources.getString(R.string.bonus_for),
                    ChooseScreen.ChooseType.ANY, null, 16, null
                )
            )

            if (propertyId != null) {
                when (screen) {
                    is Create -> {
                        targetProperty = propertiesRepository.getProperty(
                            sheetId = screen.sheetId,
                            id = propertyId,
                            elementId = screen.elementId
                        )

                        // The stored rule depends on the target, so it is looked up again whenever
                        // a new bonus gets a new target.
                        updateOnMatchingBonusTypeForNewBonus()
                    }
                    is Existing -> {
                        propertiesRepository.changeBonusTarget(
                            id = screen.bonusId,
                            target = propertyId
                        )
                    }
                }

                reload()
            }
        }
    }

    /**
     * Preselects the current type; a cancelled selection returns a null pair and the launch ends
     * without reloading.
     */
    private fun onTypeClick() {
        launch {
            val (bonusTypeId, bonusTypeName) = router.navigateForResult(
                screen,
                SelectBonusTypeScreen(screen.sheetId, bonus?.typeId ?: typeId, null, 4, null)
            ) ?: return@launch

            when (screen) {
                is Create -> {
                    typeId = bonusTypeId
                    typeName = bonusTypeName

                    // A new type also changes which stored rule applies.
                    updateOnMatchingBonusTypeForNewBonus()
                }
                is Existing -> {
                    propertiesRepository.changeBonusType(screen.bonusId, bonusTypeId)
                }
            }

            reload()
        }
    }

    /**
     * Same lookup order as the target and condition clicks.
     */
    private fun onValuePropertyClick() {
        when (val property = bonus?.valueProperty ?: valueProperty) {
            null -> onValuePropertyEditClick()
            else -> router.navigateTo(
                if (property.isPreferCalculator) {
                    FormulaEditorScreen(
                        screen.sheetId,
                        property.id,
                        property.qualifiedName,
                        property.elementId, null, 16, null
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
    }

    /**
     * Chooses the value with ANY type; a cancelled choice makes no change and does not reload.
     */
    private fun onValuePropertyEditClick() {
        launch {
            val propertyId = router.navigateForResult(
                screen,
                ChooseScreen(
                    screen.sheetId,
                    getScreenElement(),
                    resources.getString(R.string.bonus_value),
                    ChooseScreen.ChooseType.ANY, null, 16, null
                )
            )

            if (propertyId != null) {
                when (screen) {
                    is Create -> {
                        valueProperty = propertiesRepository.getProperty(
                            sheetId = screen.sheetId,
                            id = propertyId,
                            elementId = screen.elementId
                        )
                    }
                    is Existing -> {
                        propertiesRepository.changeBonusValue(
                            id = screen.bonusId,
                            valuePropertyId = propertyId
                        )
                    }
                }

                reload()
            }
        }
    }

    /**
     * Loads data and publishes a new state in one coroutine, so each call is async and several may
     * run at once.
     */
    private fun reload() {
        launch {
            when (screen) {
                is Existing -> {
                    bonus = propertiesRepository.getBonus(screen.sheetId, screen.bonusId, screen.elementId)
                    val typeId = bonus?.typeId

                    // Example: a bonus with target T and type A reads the rule stored for T and A,
                    // or USE_GREATEST when nothing is stored; a bonus with no type gets
                    // USE_GREATEST too.
                    matchingBonusType = if (bonus != null && typeId != null) {
                        bonusTypesRepository.getBonusType(screen.sheetId, bonus!!.targetProperty.id, typeId)
                            ?: OnMatchingBonusType.USE_GREATEST
                    } else {
                        OnMatchingBonusType.USE_GREATEST
                    }

                    // The bonus no longer exists
                    if (bonus == null) {
                        // Closing does not stop this coroutine; the state is still built with the
                        // bonus fields null.
                        router.close(screen)
                    }
                }
                is Create -> with(screen) {
                    // Fetching again by id replaces the held objects with current repository data,
                    // including their results.
                    conditionProperty = conditionProperty?.let {
                        propertiesRepository.getProperty(sheetId, it.id, elementId)
                    }

                    targetProperty = targetProperty?.let {
                        propertiesRepository.getProperty(sheetId, it.id, elementId)
                    }

                    valueProperty = valueProperty?.let {
                        propertiesRepository.getProperty(sheetId, it.id, elementId)
                    }
                }
            }
            elementDetails = elementsRepository.getElement(screen.sheetId, screen.elementId)

            // A loaded bonus wins over the local picks; on a Create screen bonus is null, so the
            // local fields are used.
            val condition = bonus?.conditionProperty ?: conditionProperty
            val type = bonus?.typeName ?: typeName
            val currentType = bonus?.typeId ?: typeId
            // In the filter below, editing bonus 7 of type A where the target's bonuses are 5 of
            // type A, 7 of type A and 9 of type B gives a conflict list of just bonus 5; without a
            // target or type it is null and becomes an empty list.
            val target = bonus?.targetProperty ?: targetProperty

            // Other bonuses of the same type on the target property, without the one being edited
            val conflicting =
                if (target == null || currentType == null) null
                else propertiesRepository.getPropertyBonuses(screen.sheetId, target.id, screen.elementId)
                    .filter { it.typeId == currentType && (screen !is Existing || screen.bonusId != it.id) }

            // A null handler marks an action as unavailable: delete needs a loaded bonus, save
            // needs no bonus plus local target and value, reset needs a condition, and the rule is
            // shown only with a type and can be changed only with a target as well.
            val newState = BonusDetailsState(
                title = elementDetails?.title,
                targetProperty = target,
                valueProperty = bonus?.valueProperty ?: valueProperty,
                conditionProperty = condition,
                type = type,
                onDeleteClick = if (bonus != null) ::onDeleteClick else null,
                onSaveClick = if (bonus == null && targetProperty != null && valueProperty != null) {
                    ::onSaveClick
                } else null,
                onTargetPropertyClick = ::onTargetPropertyClick,
                onTargetPropertyEditClick = ::onTargetPropertyEditClick,
                onValuePropertyClick = ::onValuePropertyClick,
                onValuePropertyEditClick = ::onValuePropertyEditClick,
                onConditionPropertyClick = ::onConditionPropertyClick,
                onConditionPropertyEditClick = ::onConditionPropertyEditClick,
                onConditionPropertyResetClick = if (condition != null) ::onConditionPropertyResetClick else null,
                onTypeClick = ::onTypeClick,
                goToElement = if (screen is Existing && screen.fromElement != screen.elementId) ::goToElement else null,
                isCreatePropertiesSelected = screen is Create && targetProperty != null && valueProperty != null,
                onClose = ::close,
                matchingBonusType = if (type != null) matchingBonusType else null,
                onMatchingBonusTypeChange = if (type != null && target != null) ::changeOnMatchingBonusType else null,
                conflictingBonuses = conflicting.orEmpty(),
                onConflictingBonusClick = ::onBonusClick
            )

            // The state always replaces the previous one as a whole.
            setState(newState)
        }
    }

    /**
     * Each launch in this presenter runs in the context of screenCoroutineScope.
     */
    override val coroutineContext: CoroutineContext
        get() = screenCoroutineScope.coroutineContext

    /**
     * Does nothing for an Existing screen, whose rule reload reads from the saved bonus.
     */
    private fun updateOnMatchingBonusTypeForNewBonus() {
        if (screen !is Create) return

        // This lookup runs in its own coroutine, separate from the caller's reload, so it reloads
        // again once the rule is known.
        launch {
            // Reads the fields when this coroutine runs, so it sees picks made just before the
            // call.
            val typeId = typeId
            val targetProperty = targetProperty

            matchingBonusType =
                if (typeId != null && targetProperty != null) {
                    bonusTypesRepository.getBonusType(screen.sheetId, targetProperty.id, typeId)
                        ?: OnMatchingBonusType.USE_GREATEST
                } else {
                    null
                }
            reload()
        }
    }
}
