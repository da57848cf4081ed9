/*
 * Matches element rows by the unwrapped Id value; UpsertElementTransaction uses it to flag the row
 * it has just instantiated.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eqNumber

class EqualsWrappedElementCondition(private val id: Id) : (ElementTable) -> Condition {
    override operator fun invoke(t: ElementTable): Condition = eqNumber(t.idColumn, id.value)
}
