/*
 * Matches every element whose template column equals the given id, not its own elementId.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.operators.eq

private class TotalMapper(private val id: Id) : Function1<ElementTable, Condition> {
    override fun invoke(element: ElementTable): Condition = element.template eq id.value
}
