/*
 * Builds the join condition that matches a property row to the element whose id equals the
 * property's defaulted reference column.
 */
package app.sheet.insert

import sql.condition.eq
import sql.Condition as c_2
import app.schema.ElementTable
import app.schema.PropertyTable

// Condition (defaultedRef = id)
internal object CharacterIdCondition : Function2<PropertyTable, ElementTable, c_2> {
    override fun invoke(p: PropertyTable, e: ElementTable): c_2 =
        p.defaultedRefColumn eq e.id
}
