package app.elements

import app.schema.ElementTable
import database.schema.Database
import kotlin.jvm.internal.Ref

internal class InsertItemsWithPositions(private val items: List<ListItem>) : (Database) -> Unit {
    override fun invoke(inTransaction: Database) {
        // Starts at 0, so an item with a negative order is moved as well.
        val cursor = Ref.LongRef()
        for (item in items) {
            // Items that fall behind an already used position are moved to the next free one.
            val order = if (cursor.element <= item.order) {
                item.order
            } else {
                inTransaction.update(
                    ElementTable.INSTANCE,
                    EqualsItemIdCondition(item),
                    UpdateSortOrder(cursor),
                )
                cursor.element
            }
            // The next item must land at least one past this one, so orders 2, 2, 5 become 2, 3,
            // 5.
            cursor.element = order + 1L
        }
    }
}
