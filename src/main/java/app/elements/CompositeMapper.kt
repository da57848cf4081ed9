/*
 * Selects non-temporary child elements of the given parent whose template and appBarWhen columns
 * are both set.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.operators.and
import sql.operators.eq
import sql.operators.isNotNull
import sql.operators.isNull
import sql.operators.or

private class CompositeMapper(private val id: Id) : Function1<ElementTable, Condition> {
    /**
     * Infix calls group left to right, so the parentheses keep the or on temporary from absorbing
     * the terms before it.
     */
    override fun invoke(element: ElementTable): Condition = element.parentId eq id.value and (element.template.isNotNull()) and (element.appBarWhen.isNotNull()) and (element.temporary eq 0 or element.temporary.isNull())
}
