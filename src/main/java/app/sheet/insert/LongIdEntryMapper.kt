/*
 * Builds a condition matching the element row whose id equals the Long given at construction.
 */
package app.sheet.insert

import app.schema.ElementTable
import sql.condition.eqNumber
import sql.query.Condition

internal class LongIdEntryMapper(private val id: Long) : (ElementTable) -> Condition {
    override fun invoke(element: ElementTable): Condition {
        return element.id eqNumber id
    }
}
