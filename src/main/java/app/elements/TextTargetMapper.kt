/*
 * Matches the single element row whose elementId column equals the given id's value.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.operators.eq

private class TextTargetMapper(private val id: Id) : Function1<ElementTable, Condition> {
    override fun invoke(element: ElementTable): Condition = element.elementId eq id.value
}
