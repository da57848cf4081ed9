/*
 * Fills one PropertyToTagTable insert that links a tag to a property, with an optional condition
 * id looked up by the tag's conditionUid.
 */
package app.sheet.insert

import app.schema.PropertyToTagTable
import com.talrera.charactersheet.features.json.dto.TagDto
import database.builder.InsertBuilder

internal class InsertTagValue(
    private val tagId: Long,
    private val propertyId: Long,
    private val tag: TagDto,
    private val conditionIds: Map<String, Long>,
) : (InsertBuilder, PropertyToTagTable) -> Unit {
    override fun invoke(insert: InsertBuilder, it: PropertyToTagTable) {
        insert.setLong(it.tagColumn, tagId)
        insert.setLong(it.propertyColumn, propertyId)
        // No conditionUid, or one missing from conditionIds, leaves the condition column null.
        insert.setNullableLong(
            it.conditionColumn,
            if (tag.conditionUid != null) conditionIds[tag.conditionUid] else null
        )
    }
}
