/*
 * Turns the id column into the ordering used by the pool-dice fallback query.
 */
package app.property

import db.Ordering
import app.schema.PropertyTable

internal object BaseRollTableSelector : (PropertyTable) -> Ordering {
    override fun invoke(table: PropertyTable): Ordering = table.id.expression().toOrdering()
}
