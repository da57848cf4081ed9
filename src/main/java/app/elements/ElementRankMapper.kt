/*
 * Builds a condition that selects property-override rows whose owner column equals the Id given to
 * the constructor.
 */
package app.elements

import app.features.id.Id
import app.schema.PropertyOverrideTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class ElementRankMapper(private val w: Id) : Function1<PropertyOverrideTable, Condition> {
  override fun invoke(p1: PropertyOverrideTable): Condition {
    val it = p1
    return it.ownerColumn eqNumber w.value
  }
}
