/*
 * Writes four Longs into one PropertyOverrideTable insert, in the order activeWhen,
 * overrideProperty, replaceWith and owner; all four are Long, so swapped arguments still compile
 * but fill the wrong columns.
 */
package app.sheet.insert

import app.schema.PropertyOverrideTable
import database.builder.InsertBuilder

internal class InsertFourValues(
    private val first: Long,
    private val second: Long,
    private val third: Long,
    private val fourth: Long,
) : (InsertBuilder, PropertyOverrideTable) -> Unit {
    override fun invoke(insert: InsertBuilder, it: PropertyOverrideTable) {
        insert.setLong(it.activeWhenColumn, first)
        insert.setLong(it.overridePropertyColumn, second)
        insert.setLong(it.replaceWithColumn, third)
        insert.setLong(it.ownerColumn, fourth)
    }
}
