/*
 * Creates one element inside a transaction and returns its Id. When both an order and a template
 * are given, orders at that position are shifted first. The element is then either instantiated
 * from a category or inserted as a bare new row.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import database.schema.Database

internal class UpsertElementTransaction(
    private val order: Long?,
    private val templateId: Id?,
    private val repository: ElementsRepository,
    private val categoryId: Id?,
    private val elementId: Id?,
) : (Database) -> Id {
    override fun invoke(inTransaction: Database): Id {
        if (order != null && templateId != null) {
            repository.shiftOrdersAt(inTransaction, templateId, order)
        }
        // The position falls back from the explicit order to the template's nextOrder and then to
        // 0; with no order and no template, the position is 0.
        val position = order ?: templateId?.let { repository.nextOrder(inTransaction, it) } ?: 0L
        return if (categoryId != null) {
            val newElement = repository.instantiateTemplate(
                categoryId,
                null,
                position,
                templateId,
                elementId,
            )
            // Sets the instantiated row's temporary column to 1, the same value
            // InsertNewElementRow writes directly.
            inTransaction.update(
                ElementTable.INSTANCE,
                EqualsWrappedElementCondition(newElement),
                SetCountOneUpdate,
            )
            newElement
        } else {
            // Without a category, elementId must be non-null or the !! throws.
            val newId = inTransaction.insert(
                ElementTable.INSTANCE,
                InsertNewElementRow(
                    orderKey = position,
                    templateId = templateId,
                    elementId = elementId!!,
                ),
            )
            Id(newId)
        }
    }
}
