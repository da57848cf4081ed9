/*
 * Picks poolCalculationStrategy; changeRollModeCoroutine groups its calculation-strategy fallback
 * query by this column.
 */
package app.property

import database.schema.ColumnDefinition
import app.schema.PropertyTable

internal object PoolFieldSelector : (PropertyTable) -> ColumnDefinition<*, *> {
    override fun invoke(table: PropertyTable): ColumnDefinition<*, *> =
        table.poolCalculationStrategy
}
