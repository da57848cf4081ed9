/*
 * Inserts one BonusToTagTable row linking the bonus's id to tagId; neither value passes through an
 * id map.
 */
package app.elements

import app.schema.BonusToTagTable
import sql.builder.InsertBuilder

internal class ItemInsertAction(private val bonus: ElementsRepository.TemplateBonus, private val tagId: Long) : Function2<InsertBuilder, BonusToTagTable, Unit> {
    override fun invoke(insert: InsertBuilder, table: BonusToTagTable) {
        insert[table.bonusToTagColumn()] = bonus.id
        insert[table.tagColumn()] = tagId
    }
}
