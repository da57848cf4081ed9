/*
 * Builds the condition pairing a property override row with the element row named by its
 * ownerColumn, matching on the element id.
 */
package app.property

import app.schema.ElementTable
import app.schema.PropertyOverrideTable
import sql.condition.Condition
import sql.condition.eq

object OwnerPairMapper: (PropertyOverrideTable, ElementTable) -> Condition {
    override fun invoke(
        override: PropertyOverrideTable,
        element: ElementTable
    ): Condition {
        return override.ownerColumn eq element.idColumn()
    }
}
