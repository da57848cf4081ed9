/*
 * Column selector that picks a PropertyTable's uid text column; TagDtoPairMapper passes it to
 * nullOr to read an optional uid.
 */
package app.sheet.insert

import app.schema.PropertyTable
import database.schema.ColumnDefinition
import database.schema.ColumnType

internal object ConditionSelector : (PropertyTable) -> ColumnDefinition<ColumnType.TextType, *> {
    override fun invoke(table: PropertyTable): ColumnDefinition<ColumnType.TextType, *> {
        return table.uid
    }
}
