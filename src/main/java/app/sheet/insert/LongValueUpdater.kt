/*
 * Update callback that sets an element row's plusStrategyTemplateColumn to the captured Long value
 * and touches no other column.
 */
package app.sheet.insert

import app.schema.ElementTable
import kotlin.Unit
import sql.statement.UpdateBuilder

internal class LongValueUpdater(private val value: Long) : (UpdateBuilder, ElementTable) -> Unit {
    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        update[element.plusStrategyTemplateColumn()] = value
    }
}
