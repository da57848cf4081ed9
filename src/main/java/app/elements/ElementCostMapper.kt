/*
 * Builds a condition for the non-temporary elements whose template column points at the given Id,
 * which are the elements created from that template.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNull
import sql.condition.notEquals
import sql.condition.or

internal class ElementCostMapper(private val w: Id) : Function1<ElementTable, Condition> {
  override fun invoke(p1: ElementTable): Condition {
    val it = p1
    // In SQL a NULL temporary value fails the inequality test, so the isNull branch is what keeps
    // rows that have no temporary value.
    return and(
      it.templateColumn eqNumber w.value,
      or(notEquals(it.temporaryColumn, 1), isNull(it.temporaryColumn)),
    )
  }
}
