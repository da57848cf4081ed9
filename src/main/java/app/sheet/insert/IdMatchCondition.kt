/*
 * Filters property override rows joined with elements to those whose element has the given element
 * id. Only the element table is tested.
 */
package app.sheet.insert

import sql.condition.eqNumber
import app.features.id.Id
import sql.Condition as c_2
import app.schema.ElementTable
import app.schema.PropertyOverrideTable

// Condition (elementId = :id)
@Suppress("MagicNumber")
internal class IdMatchCondition(private val id: Id) : Function2<PropertyOverrideTable, ElementTable, c_2> {
    override fun invoke(o: PropertyOverrideTable, e: ElementTable): c_2 {
        return eqNumber(e.elementIdColumn(), id.value)
    }
}
