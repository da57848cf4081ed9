/*
 * Builds a condition matching the property row whose id equals the Long given at construction.
 */
package app.sheet.insert

import app.schema.PropertyTable
import sql.condition.eqNumber
import sql.query.Condition

internal class LongIdPairMapper(private val id: Long) : (PropertyTable) -> Condition {
    override fun invoke(property: PropertyTable): Condition {
        return property.id eqNumber id
    }
}
