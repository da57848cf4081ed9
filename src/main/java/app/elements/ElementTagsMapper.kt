/*
 * Supplies the ordering for element queries: ascending by the order-key column, so lower keys come
 * first.
 */
package app.elements

import app.schema.ElementTable
import database.schema.Ordering

internal object ElementTagsMapper : Function1<ElementTable, List<Ordering>> {
  override fun invoke(p1: ElementTable): List<Ordering> {
    val it = p1
    return listOf(it.orderKeyColumn.ascending())
  }
}
