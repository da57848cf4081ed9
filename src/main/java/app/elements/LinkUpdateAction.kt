/*
 * Sets the element's primaryItem column to the id's value, or to null when no id is passed,
 * clearing it.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.builder.UpdateBuilder

private class LinkUpdateAction(private val link: Id?) : Function2<UpdateBuilder, ElementTable, Unit> {
    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        update[element.primaryItem] = link?.value
    }
}
