package app.elements

import app.schema.BonusTable
import sql.builder.InsertBuilder

internal class BonusInsertAction(private val ids: Map<Long, Long>, private val bonus: ElementsRepository.TemplateBonus, private val elementId: Long) : Function2<InsertBuilder, BonusTable, Unit> {
    override fun invoke(insert: InsertBuilder, table: BonusTable) {
        // Ids found in the map are replaced by their new values, others are kept as they are
        insert.setNullable(table.bonusIdColumn(), bonus.propertyId?.let { ids[it] ?: it })
        insert[table.valuePropColumn()] = ids[bonus.valuePropertyId] ?: bonus.valuePropertyId
        // The owning element's id goes into bonusValueColumn(), while valuePropColumn() receives
        // the remapped value property.
        insert[table.bonusValueColumn()] = elementId
        insert.setNullable(table.bonusTypeIdColumn(), bonus.typeId)
        // A null condition stays null; otherwise it is remapped like the other ids.
        insert.setNullable(table.conditionReferenceColumn(), bonus.condition?.toLong()?.let { ids[it] ?: it })
    }
}
