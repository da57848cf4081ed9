/*
 * Sets the element's secondaryItem column to the id's value, or to null when no id is given,
 * clearing it.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.builder.UpdateBuilder

private class CardUpdateAction(private val card: Id?) : Function2<UpdateBuilder, ElementTable, Unit> {
    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        update[element.secondaryItem] = card?.value
    }
}
