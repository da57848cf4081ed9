/*
 * Builds a condition linking a property row to the element whose id equals the property's
 * defaultedRefColumn; it takes the property, bonus type link and element tables in that order.
 */
package app.property

import app.schema.BonusTypeLinkTable
import app.schema.ElementTable
import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eq

object ExpressionPairMapper: (PropertyTable, BonusTypeLinkTable, ElementTable) -> Condition{
    override fun invoke(
        property: PropertyTable,
        bonusType: BonusTypeLinkTable,
        element: ElementTable
    ): Condition {
        return property.defaultedRefColumn eq element.idColumn()
    }
}
