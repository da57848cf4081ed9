/*
 * Fills a bonus-type link row from three longs in constructor order: bonus type, matching bonus
 * type, then the bonus type id column.
 */
package app.elements

import app.schema.BonusTypeLinkTable
import sql.builder.InsertBuilder

class InsertTripleValues(private val first: Long, private val second: Long, private val third: Long) :
    (InsertBuilder, BonusTypeLinkTable) -> Unit {
    override operator fun invoke(insert: InsertBuilder, t: BonusTypeLinkTable) {
        insert.set(t.bonusTypeColumn, first)
        insert.set(t.onMatchingBonusType, second)
        insert.set(t.bonusTypeIdColumn, third)
    }
}
