/*
 * Fills one PropertyOverrideTable row owned by elementId from a template override.
 */
package app.elements

import app.schema.PropertyOverrideTable
import sql.builder.InsertBuilder

internal class DetailInsertAction(private val elementId: Long, private val ids: Map<Long, Long>, private val detail: ElementsRepository.TemplateOverride) : Function2<InsertBuilder, PropertyOverrideTable, Unit> {
    override fun invoke(insert: InsertBuilder, table: PropertyOverrideTable) {
        insert[table.ownerColumn] = elementId
        // Each property reference is swapped through ids when mapped and kept otherwise; with ids
        // {5→12}, 5 becomes 12 while 7 stays 7.
        insert[table.overridePropertyColumn] = ids[detail.propertyIdToHide] ?: detail.propertyIdToHide
        insert[table.activeWhenColumn] = ids[detail.overrideWhenId] ?: detail.overrideWhenId
        insert[table.replaceWithColumn] = ids[detail.propertyId] ?: detail.propertyId
    }
}
