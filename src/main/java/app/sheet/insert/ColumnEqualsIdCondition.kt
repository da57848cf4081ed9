/*
 * Builds the join condition linking a bonus row to the element whose id equals the bonus value
 * column.
 */
package app.sheet.insert

import sql.condition.eq
import sql.Condition as c_2
import app.schema.BonusTable
import app.schema.ElementTable

// Condition (valueProp = id)
internal object ColumnEqualsIdCondition : Function2<BonusTable, ElementTable, c_2> {

    override fun invoke(b: BonusTable, e: ElementTable): c_2 =
        b.bonusValueColumn() eq e.id
}
