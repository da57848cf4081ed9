/*
 * Applies the same template and element id filter as ElementFilterCondition, without the temporary
 * check, for queries that join properties to elements.
 */
package app.sheet.insert

import sql.condition.and
import sql.condition.eqNumber
import app.features.id.Id
import sql.Condition as c_2
import app.schema.ElementTable
import app.schema.PropertyTable

// Condition (template = :id and elementId = :elementId)
@Suppress("MagicNumber")
internal class ElementIdFilterCondition(private val id: Id?, private val elementId: Id) :
    Function2<PropertyTable, ElementTable, c_2> {
    override fun invoke(p: PropertyTable, e: ElementTable): c_2 {
        return and(eqNumber(e.templateColumn(), id?.value), eqNumber(e.elementIdColumn(), elementId.value))
    }
}
