/*
 * Writes the archived flag into the element's showInAppBar column as a number: 1 for true, 0 for
 * false.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

private class ArchiveUpdateAction(private val archived: Boolean) : Function2<UpdateBuilder, ElementTable, Unit> {
    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        update[element.showInAppBar] = if (archived) 1L else 0L
    }
}
