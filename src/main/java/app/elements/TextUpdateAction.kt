/*
 * Replaces the element's description column with the given text during an update.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

private class TextUpdateAction(private val text: String) : Function2<UpdateBuilder, ElementTable, Unit> {
    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        update.setString(element.description, text)
    }
}
