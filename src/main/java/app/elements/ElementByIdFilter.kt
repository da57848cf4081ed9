/*
 * Builds a condition that matches only the element row whose id column equals the Id given to the
 * constructor.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class ElementByIdFilter(private val w: Id) : Function1<ElementTable, Condition> {
  override fun invoke(p1: ElementTable): Condition {
    val element = p1
    return element.idColumn eqNumber w.value
  }
}
