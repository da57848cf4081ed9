package app.elements

import app.schema.PropertyToTagTable
import sql.builder.InsertBuilder

private class ReferenceInsertAction(private val ids: Map<Long, Long>, private val reference: ElementsRepository.InternalTag) : Function2<InsertBuilder, PropertyToTagTable, Unit> {
    override fun invoke(insert: InsertBuilder, table: PropertyToTagTable) {
        // Tag and property ids are replaced through the map when present, otherwise kept as given.
        insert[table.tagId] = ids[reference.tagId.value] ?: reference.tagId.value
        insert[table.propertyId] = ids[reference.propertyId.value] ?: reference.propertyId.value
        // A null condition stays null.
        insert.setNullable(table.conditionId, reference.conditionId?.value?.let { ids[it] ?: it })
    }
}
