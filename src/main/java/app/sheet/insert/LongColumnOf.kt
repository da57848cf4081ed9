/*
 * Builds a condition that matches PropertyTable rows whose idColumn equals the given Long.
 */
package app.sheet.insert

import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class LongColumnOf(private val value: Long) : (PropertyTable) -> Condition {
    override fun invoke(it: PropertyTable): Condition = it.idColumn eqNumber value
}
