/*
 * Builds the condition pairing a property row with the element whose id equals the property's
 * defaultedRefColumn.
 */
package app.property

import app.schema.ElementTable
import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eq

object PropertyEntityPairMapper: (PropertyTable, ElementTable) -> Condition {
    override fun invoke(property: PropertyTable, element: ElementTable): Condition {
        return property.defaultedRefColumn eq element.idColumn()
    }
}
