/*
 * Filters joined tag and property rows to properties whose defaulted reference column equals the
 * bonus id; only the property table side is compared.
 */
package app.elements

import app.features.id.Id
import app.schema.PropertyToTagTable
import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eqNumber

class TagBonusCondition(private val bonusId: Id) : (PropertyToTagTable, PropertyTable) -> Condition {
    override operator fun invoke(propertyToTag: PropertyToTagTable, properties: PropertyTable): Condition =
        eqNumber(properties.defaultedRefColumn, bonusId.value)

}
