/*
 * Reads a tag row joined through a property-to-tag link, plus an optional property row. It returns
 * the link's propertyColumn value paired with a TagDto built from the tag name and that property's
 * uid.
 */
package app.sheet.insert

import app.schema.PropertyTagTable
import app.schema.PropertyTable
import app.schema.PropertyToTagTable
import com.talrera.charactersheet.features.json.dto.TagDto
import sql.read.ReadScope
import database.schema.Nullable2

internal object TagDtoPairMapper :
    (ReadScope, PropertyTagTable, PropertyToTagTable, Nullable2<PropertyTable>) -> Pair<Long, TagDto> {
    override fun invoke(
        scope: ReadScope,
        tags: PropertyTagTable,
        link: PropertyToTagTable,
        condition: Nullable2<PropertyTable>
    ): Pair<Long, TagDto> {
        val id = scope.readLong(link.propertyColumn)
        val name = scope.readString(tags.nameColumn)
        // The uid is read through nullOr with ConditionSelector, so it may be null when the
        // optional property side yields none.
        val uid = scope[condition.nullOr(ConditionSelector)]
        return id to TagDto(name, uid)
    }
}
