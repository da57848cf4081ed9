/*
 * Sets the title and bonus type id columns of one BonusTypeTable insert from its two constructor
 * values.
 */
package app.sheet.insert

import app.schema.BonusTypeTable
import database.builder.InsertBuilder

internal class InsertNamedValue(
    private val title: String,
    private val bonusTypeId: Long,
) : (InsertBuilder, BonusTypeTable) -> Unit {
    override fun invoke(insert: InsertBuilder, it: BonusTypeTable) {
        insert.setString(it.titleColumn(), title)
        insert.setLong(it.bonusTypeIdColumn(), bonusTypeId)
    }
}
