package app.elements

import app.schema.PropertyToTagTable
import sql.builder.InsertBuilder

internal class ReferenceInsertAction(private val ids: Map<Long, Long>, private val reference: ElementsRepository.InternalTag) : Function2<InsertBuilder, PropertyToTagTable, Unit> {
    override fun invoke(insert: InsertBuilder, table: PropertyToTagTable) {
        // The property id is replaced through the map when present; tags are the sheet's own.
        insert[table.tagColumn] = reference.tagId.value
        insert[table.propertyColumn] = ids[reference.propertyId.value] ?: reference.propertyId.value
        // A null condition stays null.
        insert.setNullable(table.conditionColumn, reference.conditionId?.value?.let { ids[it] ?: it })
    }
}
