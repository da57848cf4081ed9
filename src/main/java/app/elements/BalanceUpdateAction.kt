/*
 * Stores the given SuggestionType's value in the element's clickStrategy column during an update.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

private class BalanceUpdateAction(private val balance: SuggestionType) : Function2<UpdateBuilder, ElementTable, Unit> {
    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        update[element.clickStrategy] = balance.value
    }
}
