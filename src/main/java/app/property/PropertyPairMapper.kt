/*
 * Builds the condition pairing a property row with the bonus type link row whose bonusTypeIdColumn
 * holds that property's id.
 */
package app.property

import app.schema.BonusTypeLinkTable
import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eq

object PropertyPairMapper : (PropertyTable, BonusTypeLinkTable) -> Condition {
    override fun invoke(property: PropertyTable, bonusType: BonusTypeLinkTable): Condition {
        return property.idColumn() eq bonusType.bonusTypeIdColumn()
    }
}
