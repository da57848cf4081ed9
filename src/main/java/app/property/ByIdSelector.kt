/*
 * Selects property rows by equality between the table's id column and the given Id's numeric
 * value.
 */
package app.property

import app.features.id.Id
import app.schema.PropertyTable
import filter.Condition
import sql.condition.eqNumber

internal class ByIdSelector(
  private val id: Id
) : (PropertyTable) -> Condition {
  override fun invoke(it: PropertyTable): Condition {
    return eqNumber(it.id, id.value)
  }
}
