/*
 * Builds an element filter for rows read with a property override: elementIdColumn must equal
 * elementId, and a second clause depends on elementRowId.
 */
package app.property

import app.features.id.Id
import app.schema.ElementTable
import app.schema.PropertyOverrideTable
import sql.condition.Condition
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNotNull

internal class OwnerOptionalMapper(
    private val elementId: Id,
    private val elementRowId: Id?
) : (PropertyOverrideTable, ElementTable) -> Condition {
    /**
     * Example: elementId 5 with row id 8 gives elementId = 5 AND id = 8; without a row id,
     * elementId = 5 AND template IS NOT NULL.
     */
    override fun invoke(
        override: PropertyOverrideTable,
        element: ElementTable
    ): Condition {
        // Match the given row when one is given, otherwise any row with a template
        return and(
            element.elementIdColumn() eqNumber elementId.value,
            elementRowId?.value?.let { idValue ->
                element.idColumn() eqNumber idValue
            } ?: element.templateColumn().isNotNull()
        )
    }
}
