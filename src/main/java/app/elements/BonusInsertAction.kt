package app.elements

import app.schema.BonusTable
import sql.builder.InsertBuilder

private class BonusInsertAction(private val ids: Map<Long, Long>, private val bonus: ElementsRepository.TemplateBonus, private val elementId: Long) : Function2<InsertBuilder, BonusTable, Unit> {
    override fun invoke(insert: InsertBuilder, table: BonusTable) {
        // Ids found in the map are replaced by their new values, others are kept as they are
        insert.setNullable(table.propertyId, ids[bonus.propertyId] ?: bonus.propertyId)
        insert[table.valuePropId] = ids[bonus.valuePropertyId] ?: bonus.valuePropertyId
        // The owning element's id goes into valuePropertyId, while valuePropId receives the
        // remapped value property.
        insert[table.valuePropertyId] = elementId
        insert.setNullable(table.typeId, bonus.typeId)
        // A null condition stays null; otherwise it is remapped like the other ids.
        insert.setNullable(table.conditionId, bonus.condition?.toLong()?.let { ids[it] ?: it })
    }
}
