/*
 * Builds a condition that keeps bonus rows whose value-property column equals the Id given to the
 * constructor, for queries that join the bonus-to-tag table with the bonus table.
 */
package app.elements

import app.features.id.Id
import app.schema.BonusTable
import app.schema.BonusToTagTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class BonusMapper(private val w: Id) : Function2<BonusToTagTable, BonusTable, Condition> {
  override fun invoke(p1: BonusToTagTable, p2: BonusTable): Condition {
    val bonuses = p2
    return bonuses.valuePropColumn eqNumber w.value
  }
}
