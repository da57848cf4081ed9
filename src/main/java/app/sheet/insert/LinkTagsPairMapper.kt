/*
 * Reads a joined bonus-to-tag and tag row into a pair of the link's bonusToTagColumn value and the
 * tag name; LinkKeyPairMapper builds a join condition over these same two tables.
 */
package app.sheet.insert

import app.schema.BonusToTagTable
import app.schema.PropertyTagTable
import sql.read.ReadScope

internal object LinkTagsPairMapper : (ReadScope, BonusToTagTable, PropertyTagTable) -> Pair<Long, String> {
    override fun invoke(scope: ReadScope, link: BonusToTagTable, tag: PropertyTagTable): Pair<Long, String> {
        val id = scope.readLong(link.bonusToTagColumn())
        val name = scope.readString(tag.nameColumn)
        return id to name
    }
}
