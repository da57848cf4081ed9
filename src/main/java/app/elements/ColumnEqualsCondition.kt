/*
 * Joins property rows to bonus-type link rows by matching the property id column against the
 * link's bonus type id column.
 */
package app.elements

import app.schema.BonusTypeLinkTable
import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eq

object ColumnEqualsCondition : (PropertyTable, BonusTypeLinkTable) -> Condition {
    override operator fun invoke(properties: PropertyTable, t: BonusTypeLinkTable): Condition =
        eq(properties.idColumn, t.bonusTypeIdColumn)
}
