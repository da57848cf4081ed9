/*
 * Targets a list item's element row by comparing the id column with its itemId;
 * InsertItemsWithPositions uses it to reposition that row.
 */
package app.elements

import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class EqualsItemIdCondition(private val item: ListItem) : (ElementTable) -> Condition {
    override fun invoke(t: ElementTable): Condition = eqNumber(t.idColumn, item.itemId.value)
}
