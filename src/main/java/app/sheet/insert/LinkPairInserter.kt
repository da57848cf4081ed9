/*
 * Insert callback that writes one bonus-to-tag link row from the two captured ids: first goes into
 * bonusToTagColumn and second into tagColumn.
 */
package app.sheet.insert

import app.schema.BonusToTagTable
import kotlin.Unit
import sql.statement.InsertBuilder

internal class LinkPairInserter(private val first: Long, private val second: Long) : (InsertBuilder, BonusToTagTable) -> Unit {
    override fun invoke(insert: InsertBuilder, link: BonusToTagTable) {
        insert[link.bonusToTagColumn()] = first
        insert[link.tagColumn()] = second
    }
}
