/*
 * Join condition matching a tag row to a property-to-tag link row whose tagColumn holds that tag's
 * id.
 */
package app.sheet.insert

import app.schema.PropertyTagTable
import app.schema.PropertyToTagTable
import sql.condition.eq
import sql.query.Condition

internal object TagLinkKeyMapper : (PropertyTagTable, PropertyToTagTable) -> Condition {
    override fun invoke(tag: PropertyTagTable, link: PropertyToTagTable): Condition {
        return tag.id eq link.tagColumn
    }
}
