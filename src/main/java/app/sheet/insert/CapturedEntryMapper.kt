/*
 * Builds a condition matching property rows whose referenceColumn equals the numeric value of the
 * Id captured at construction.
 */
package app.sheet.insert

import app.features.id.Id
import app.schema.PropertyTable
import sql.condition.eqNumber
import sql.query.Condition

internal class CapturedEntryMapper(private val id: Id) : (PropertyTable) -> Condition {
    override fun invoke(property: PropertyTable): Condition {
        return property.referenceColumn eqNumber id.value
    }
}
