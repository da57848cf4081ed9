/*
 * Turns the id column into the ordering used by the base-roll fallback query.
 */
package app.property

import db.Ordering
import app.schema.PropertyTable

internal object TableSelector : (PropertyTable) -> Ordering {
    override fun invoke(table: PropertyTable): Ordering = table.id.expression().toOrdering()
}
