/*
 * Builds an element filter whose first clause requires elementIdColumn to equal elementId; the
 * second clause depends on whether elementRowId was given.
 */
package app.property

import app.features.id.Id
import app.schema.BonusTypeTable
import app.schema.BonusValueTable
import app.schema.ElementTable
import database.schema.Nullable2
import sql.condition.Condition
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNotNull

internal class NullableRefMapper(
    private val elementId: Id,
    private val elementRowId: Id?
) : (BonusValueTable, ElementTable, Nullable2<BonusTypeTable>) -> Condition {
    /**
     * Example: elementId 5 with row id 8 gives elementId = 5 AND id = 8; with a null row id it
     * gives elementId = 5 AND template IS NOT NULL.
     */
    override fun invoke(bonusValue: BonusValueTable, element: ElementTable, bonusType: Nullable2<BonusTypeTable>): Condition {
        // Match the given row when one is given, otherwise any row with a template
        return and(
            element.elementIdColumn() eqNumber elementId.value,
            elementRowId?.value?.let { idValue ->
                element.idColumn() eqNumber idValue
            } ?: element.templateColumn().isNotNull()
        )
    }
}
