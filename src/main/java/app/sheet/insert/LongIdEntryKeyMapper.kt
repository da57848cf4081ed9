/*
 * Builds a condition selecting the element row whose id column equals the captured Long.
 */
package app.sheet.insert

import app.schema.ElementTable
import sql.condition.eqNumber
import sql.query.Condition

internal class LongIdEntryKeyMapper(private val id: Long) : (ElementTable) -> Condition {
    override fun invoke(element: ElementTable): Condition {
        return element.id eqNumber id
    }
}
