/*
 * Update callback that writes three nullable Long item fields and a boolean header flag onto an
 * element row in one UpdateBuilder pass.
 */
package app.sheet.insert

import app.schema.ElementTable
import kotlin.Unit
import sql.statement.UpdateBuilder

internal class EntryFieldsUpdater(
    primaryItem: Long?,
    secondaryItem: Long?,
    appBarWhen: Long?,
    private val primaryAsHeader: Boolean,
) : (UpdateBuilder, ElementTable) -> Unit {
    private val primaryItem = primaryItem
    private val secondaryItem = secondaryItem
    private val appBarWhen = appBarWhen

    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        // Nullable values are assigned as given, with no null check, unlike TagIdUpdater, which
        // skips a null name.
        update[element.primaryItemColumn()] = primaryItem
        update[element.secondaryItemColumn()] = secondaryItem
        update[element.appBarWhenColumn()] = appBarWhen
        // The Boolean is stored as 1 or 0 in a Long column.
        update[element.primaryAsHeaderColumn()] = if (primaryAsHeader) 1L else 0L
    }
}
