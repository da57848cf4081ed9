/*
 * Builds the join condition tying a property override to the element whose id is in the override's
 * owner column.
 */
package app.sheet.insert

import sql.condition.eq
import sql.Condition as c_2
import app.schema.ElementTable
import app.schema.PropertyOverrideTable

// Condition (owner = id)
internal object OwnerIdCondition : Function2<PropertyOverrideTable, ElementTable, c_2> {
    override fun invoke(o: PropertyOverrideTable, e: ElementTable): c_2 =
        o.ownerColumn eq e.id
}
