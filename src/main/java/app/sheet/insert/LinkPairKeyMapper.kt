/*
 * Three-table join condition tying a property-to-tag link row to a property, requiring the link's
 * conditionColumn to equal the property id.
 */
package app.sheet.insert

import app.schema.PropertyTable
import app.schema.PropertyTagTable
import app.schema.PropertyToTagTable
import sql.condition.eq
import sql.query.Condition

internal object LinkPairKeyMapper : (PropertyTagTable, PropertyToTagTable, PropertyTable) -> Condition {
    override fun invoke(tags: PropertyTagTable, link: PropertyToTagTable, property: PropertyTable): Condition {
        // The tags table argument is not used.
        return link.conditionColumn eq property.id
    }
}
