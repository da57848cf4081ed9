/*
 * Matches property rows that reference the captured Id and whose defaultedRefColumn is null; the
 * two tests are joined with and, so both must hold.
 */
package app.sheet.insert

import app.features.id.Id
import app.schema.PropertyTable
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNull
import sql.query.Condition

internal class CapturedLinkMapper(private val id: Id) : (PropertyTable) -> Condition {
    override fun invoke(property: PropertyTable): Condition {
        return (property.referenceColumn eqNumber id.value) and property.defaultedRefColumn.isNull()
    }
}
