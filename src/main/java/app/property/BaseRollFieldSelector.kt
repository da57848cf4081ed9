/*
 * Picks the poolDiceSide column; changeRollModeCoroutine groups its pool-dice fallback query by
 * it.
 */
package app.property

import database.schema.ColumnDefinition
import app.schema.PropertyTable

internal object BaseRollFieldSelector : (PropertyTable) -> ColumnDefinition<*, *> {
    override fun invoke(table: PropertyTable): ColumnDefinition<*, *> = table.poolDiceSide
}
