/*
 * Stateless update callback that, applied to a property row, writes 1 into its preferCalculator
 * column.
 */
package app.sheet.insert

import app.schema.PropertyTable
import kotlin.Unit
import sql.statement.UpdateBuilder

internal object BaseRollUpdater : (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, property: PropertyTable) {
        update[property.preferCalculator] = 1L
    }
}
