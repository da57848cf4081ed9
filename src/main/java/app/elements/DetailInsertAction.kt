package app.elements

import app.schema.PropertyOverrideTable
import sql.builder.InsertBuilder

private class DetailInsertAction(private val elementId: Long, private val ids: Map<Long, Long>, private val detail: ElementsRepository.TemplateOverride) : Function2<InsertBuilder, PropertyOverrideTable, Unit> {
    override fun invoke(insert: InsertBuilder, table: PropertyOverrideTable) {
        insert[table.ownerId] = elementId
        // Each referenced property id is remapped through the map when present; the owner id is
        // stored as given.
        insert[table.propToHide] = ids[detail.propertyIdToHide] ?: detail.propertyIdToHide
        insert[table.overrideWhen] = ids[detail.overrideWhenId] ?: detail.overrideWhenId
        insert[table.propertyId] = ids[detail.propertyId] ?: detail.propertyId
    }
}
