/*
 * Supplies the sort order for element queries: ascending by orderType only.
 */
package app.elements

import app.schema.ElementTable
import database.schema.Ordering

private object TagListMapper : Function1<ElementTable, List<Ordering>> {
    override fun invoke(element: ElementTable): List<Ordering> = listOf(element.orderType.ascending())
}
