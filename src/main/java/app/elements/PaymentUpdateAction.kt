/*
 * Writes the creation strategy into two columns, so only the column matching the strategy's kind
 * holds a value.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

private class PaymentUpdateAction(private val strategy: ElementCreationStrategy) : Function2<UpdateBuilder, ElementTable, Unit> {
    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        // A ChooseFromCategory sets the category text; for any other strategy the column is given
        // null.
        update.setString(element.plusStrategyCategory, (strategy as? ElementCreationStrategy.ChooseFromCategory)?.category)
        // Only a PredefinedTemplate writes its id here; every other strategy writes null.
        update[element.plusStrategyTemplate] = (strategy as? ElementCreationStrategy.PredefinedTemplate)?.id?.value
    }
}
