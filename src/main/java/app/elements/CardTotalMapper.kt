/*
 * Matches exactly the element row whose elementId column holds the given id's value.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.operators.eq

private class CardTotalMapper(private val id: Id) : Function1<ElementTable, Condition> {
    override fun invoke(element: ElementTable): Condition = element.elementId eq id.value
}
