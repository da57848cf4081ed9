/*
 * Join condition linking a bonus-to-tag row to its tag: the link's tagColumn must equal the tag
 * row's id.
 */
package app.sheet.insert

import app.schema.BonusToTagTable
import app.schema.PropertyTagTable
import sql.condition.eq
import sql.query.Condition

internal object LinkKeyPairMapper : (BonusToTagTable, PropertyTagTable) -> Condition {
    override fun invoke(link: BonusToTagTable, tag: PropertyTagTable): Condition {
        return link.tagColumn() eq tag.id
    }
}
