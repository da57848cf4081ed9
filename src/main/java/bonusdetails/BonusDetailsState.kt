package bonusdetails

import app.bonuses.Bonus
import app.property.OverrideSelection
import app.property.PropertyWithResult

/**
 * What the bonus details screen shows: the element's title, the bonus's target, value, condition
 * and type, the rule for bonuses of the same type on the target and the other bonuses of that
 * type. A null action is not offered.
 */
data class BonusDetailsState(
    val title: String?,
    val targetProperty: PropertyWithResult?,
    val valueProperty: PropertyWithResult?,
    val conditionProperty: PropertyWithResult?,
    val type: String?,
    val onDeleteClick: (() -> Unit)?,
    val onSaveClick: (() -> Unit)?,
    val onTargetPropertyClick: () -> Unit,
    val onTargetPropertyEditClick: () -> Unit,
    val onValuePropertyClick: () -> Unit,
    val onValuePropertyEditClick: () -> Unit,
    val onConditionPropertyClick: () -> Unit,
    val onConditionPropertyEditClick: () -> Unit,
    val onConditionPropertyResetClick: (() -> Unit)?,
    val onTypeClick: () -> Unit,
    val goToElement: (() -> Unit)?,
    /** A new bonus with its target and value chosen: back then asks before dropping it. */
    val isCreatePropertiesSelected: Boolean,
    val onClose: () -> Unit,
    val matchingBonusType: OverrideSelection?,
    val onMatchingBonusTypeChange: ((OverrideSelection) -> Unit)?,
    val conflictingBonuses: List<Bonus>,
    val onConflictingBonusClick: (Bonus) -> Unit,
)
