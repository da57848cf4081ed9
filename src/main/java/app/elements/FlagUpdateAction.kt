/*
 * Stores the flag in the element's alwaysShowPlus column as 1 for true or 0 for false.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

private class FlagUpdateAction(private val flag: Boolean) : Function2<UpdateBuilder, ElementTable, Unit> {
    override fun invoke(update: UpdateBuilder, element: ElementTable) {
        update[element.alwaysShowPlus] = if (flag) 1L else 0L
    }
}
