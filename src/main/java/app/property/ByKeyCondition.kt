/*
 * Matches property rows whose id column, not any other column, equals the numeric value held in
 * key.
 */
package app.property

import app.features.id.Id
import app.schema.PropertyTable
import filter.Condition
import sql.condition.eqNumber

internal class ByKeyCondition(
  private val key: Id
) : (PropertyTable) -> Condition {
  override fun invoke(it: PropertyTable): Condition {
    return eqNumber(it.id, key.value)
  }
}
