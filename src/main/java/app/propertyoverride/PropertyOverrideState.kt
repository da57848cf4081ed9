package app.propertyoverride

import app.bonuses.Bonus
import app.property.PropertyWithResult

/**
 * What the override (replacement) screen shows: the element, the three chosen properties, the
 * target's bonuses and the actions. A null action is not offered.
 */
data class PropertyOverrideState(
    val elementName: String,
    val properties: Properties,
    val bonuses: List<Bonus>,
    /** Open the chosen property (or choose one while none is set). */
    val originalItemClick: () -> Unit,
    val conditionItemClick: () -> Unit,
    val replacementItemClick: () -> Unit,
    /** Choose another property. */
    val originalSelectClick: () -> Unit,
    val conditionSelectClick: () -> Unit,
    val replacementSelectClick: () -> Unit,
    val deleteClick: (() -> Unit)?,
    val saveClick: (() -> Unit)?,
    val bonusClick: (Bonus) -> Unit,
    val elementInfoClick: (() -> Unit)?,
    /** True while a new override is ready to save but not saved: back then asks first. */
    val hasUnsavedChanges: Boolean,
    val leaveAction: () -> Unit,
) {
    /** The target, its replacement and the flag that activates it; isMultipleReplacements when another one is active too. */
    data class Properties(
        val original: PropertyWithResult?,
        val replacement: PropertyWithResult?,
        val condition: PropertyWithResult?,
        val isMultipleReplacements: Boolean,
    )
}
