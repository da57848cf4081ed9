/*
 * Builds the join condition matching a bonus row to the bonus type whose id equals the bonus's
 * type id column, in the three-table shape of the join.
 */
package app.sheet.insert

import sql.condition.eq
import sql.Condition as c_2
import app.schema.BonusTable
import app.schema.BonusTypeTable
import app.schema.ElementTable

// Condition (bonusType = bonus type id)
internal object ColumnEqualsRelationCondition : Function3<BonusTable, ElementTable, BonusTypeTable, c_2> {

    override fun invoke(b: BonusTable, e: ElementTable, t: BonusTypeTable): c_2 =
        b.bonusTypeIdColumn() eq t.id
}
