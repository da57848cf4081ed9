/*
 * Builds a condition selecting the property row whose id column equals the captured Long.
 */
package app.sheet.insert

import app.schema.PropertyTable
import sql.condition.eqNumber
import sql.query.Condition

internal class CapturedLongLinkMapper(private val id: Long) : (PropertyTable) -> Condition {
    override fun invoke(property: PropertyTable): Condition {
        return property.id eqNumber id
    }
}
