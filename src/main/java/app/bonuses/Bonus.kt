package app.bonuses

import app.features.id.Id
import app.property.PropertyWithResult

/**
 * A bonus as the screens show it: the element that grants it, the property it raises
 * (targetProperty), the property whose value is added (valueProperty), the flag it applies under
 * (conditionProperty, none: always) and its bonus type (typeId/typeName, none: untyped).
 */
data class Bonus(
    val id: Id,
    val elementId: Id,
    val elementName: String,
    val targetProperty: PropertyWithResult,
    val valueProperty: PropertyWithResult?,
    val conditionProperty: PropertyWithResult?,
    val typeName: String,
    val typeId: Id?,
)
