/*
 * Builds a filter that matches the property row whose id equals the number given at construction.
 */
package app.sheet.insert

import sql.condition.eqNumber
import sql.Condition as c_2
import app.schema.PropertyTable

@Suppress("MagicNumber")
// Condition (id = :id)
internal class IdConditionBuilder(private val id: Long) : Function1<PropertyTable, c_2> {
    override fun invoke(it: PropertyTable): c_2 =
        eqNumber(it.id, id)
}
