/*
 * Filters property rows, not element rows, to those whose id column equals the given long.
 */
package app.elements

import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eqNumber

class EqualsPropertyIdCondition(private val id: Long) : (PropertyTable) -> Condition {
    override operator fun invoke(t: PropertyTable): Condition = eqNumber(t.idColumn, id)
}
