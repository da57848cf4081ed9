/*
 * Builds a condition selecting the element row whose id equals the id given at construction.
 */
package app.property

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class OptionalSingleMapper(
    private val id: Id
) : (ElementTable) -> Condition? {
    override fun invoke(element: ElementTable): Condition? {
        return element.idColumn() eqNumber id.value
    }
}
