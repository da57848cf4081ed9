/*
 * Builds the filter for a property row read together with a bonus type link and an element table
 * that may be absent: the property's referenceColumn must equal referenceId, plus a second clause
 * chosen by whether conditionPropertyId is set. The two nested extractors supply the element id
 * and template columns that nullOr reads from the nullable element table.
 */
package app.property

import app.features.id.Id
import app.schema.BonusTypeLinkTable
import app.schema.ElementTable
import app.schema.PropertyTable
import database.schema.ColumnDefinition
import database.schema.ColumnType
import database.schema.Nullable2
import sql.condition.Condition
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNotNull
import sql.condition.isNull
import sql.condition.or

internal class JoinedPropertyMapper(
    val referenceId: Id,
    val conditionPropertyId: Id?,
) : (PropertyTable, BonusTypeLinkTable, Nullable2<ElementTable>) -> Condition {
    object NullableLeftExtractor : (ElementTable) -> ColumnDefinition<ColumnType.PrimaryKeyType, *> {
        override fun invoke(element: ElementTable): ColumnDefinition<ColumnType.PrimaryKeyType, *> {
            return element.idColumn()
        }
    }
    object NullableRightExtractor : (ElementTable) -> ColumnDefinition<ColumnType.IntegerType, *> {
        override fun invoke(element: ElementTable): ColumnDefinition<ColumnType.IntegerType, *> {
            return element.templateColumn()
        }
    }

    override fun invoke(
        property: PropertyTable,
        bonusType: BonusTypeLinkTable,
        element: Nullable2<ElementTable>
    ): Condition {
        // Match the condition property when one is given, otherwise fall back to the null checks
        return and(
            property.referenceColumn eqNumber referenceId.value,
            conditionPropertyId?.value?.let {
                // Example: with referenceId 7 and conditionPropertyId 3 the result is reference =
                // 7 AND element id = 3; with a null conditionPropertyId it is reference = 7 AND
                // (template IS NOT NULL OR defaultedRef IS NULL).
                element.nullOr(NullableLeftExtractor) eqNumber it
            } ?: or(
                element.nullOr(NullableRightExtractor).isNotNull(),
                property.defaultedRefColumn.isNull()
            )
        )
    }
}
