/*
 * Supplies the ordering for element queries, ascending by order key alone.
 */
package app.elements

import app.schema.ElementTable
import database.schema.Ordering

object ListItemsMapper : (ElementTable) -> List<Ordering> {
    override operator fun invoke(t: ElementTable): List<Ordering> =
        listOf(t.orderKeyColumn.ascending())
}
