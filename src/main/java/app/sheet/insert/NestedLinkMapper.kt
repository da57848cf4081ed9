/*
 * Builds a condition for element rows that have no template, whose elementIdColumn matches the
 * captured Id, and that are not marked temporary.
 */
package app.sheet.insert

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNull
import sql.condition.notEquals
import sql.condition.or
import sql.query.Condition

internal class NestedLinkMapper(private val id: Id) : (ElementTable) -> Condition {
    override fun invoke(element: ElementTable): Condition {
        return element.templateColumn().isNull() and
            (element.elementIdColumn() eqNumber id.value) and
            (element.temporaryColumn().isNull() or (element.temporaryColumn() notEquals 1))
    }
}
