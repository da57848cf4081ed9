/*
 * Builds a condition that matches the element row whose id column equals the Id given to the
 * constructor.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class ElementLinkFilter(private val w: Id) : Function1<ElementTable, Condition> {
  override fun invoke(p1: ElementTable): Condition {
    val it = p1
    return it.idColumn eqNumber w.value
  }
}
