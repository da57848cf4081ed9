/*
 * Picks the bonus type's title column, which BonusDtoMapper reads through a bonus type join that
 * may be absent.
 */
package app.sheet.insert

import database.schema.ColumnDefinition
import database.schema.ColumnType
import app.schema.BonusTypeTable

// Title column of the joined bonus type
internal object RelationSelector : Function1<BonusTypeTable, ColumnDefinition<ColumnType.TextType, *>> {

    override fun invoke(it: BonusTypeTable): ColumnDefinition<ColumnType.TextType, *> =
        it.titleColumn()
}
