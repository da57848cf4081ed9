/*
 * Builds the filter for a property row read with an element table that may be absent: the
 * property's referenceColumn must equal referenceId, and a second clause is chosen by whether
 * conditionPropertyId is set. The two nested extractors give nullOr the element id and template
 * columns to read from the nullable element.
 */
package app.property

import app.features.id.Id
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

internal class OptionalJoinedPropertyMapper(
    val referenceId: Id,
    val conditionPropertyId: Id?,
) : (PropertyTable, Nullable2<ElementTable>) -> Condition {
    object OptionalLeftExtractor : (ElementTable) -> ColumnDefinition<ColumnType.PrimaryKeyType, *> {
        override fun invoke(element: ElementTable): ColumnDefinition<ColumnType.PrimaryKeyType, *> {
            return element.idColumn()
        }
    }
    object OptionalRightExtractor : (ElementTable) -> ColumnDefinition<ColumnType.IntegerType, *> {
        override fun invoke(element: ElementTable): ColumnDefinition<ColumnType.IntegerType, *> {
            return element.templateColumn()
        }
    }

    override fun invoke(
        property: PropertyTable,
        element: Nullable2<ElementTable>
    ): Condition {
        // Match the condition property when one is given, otherwise fall back to the null checks
        return and(
            property.referenceColumn eqNumber referenceId.value,
            conditionPropertyId?.value?.let {
                // Example: referenceId 7 with conditionPropertyId 3 gives reference = 7 AND
                // element id = 3; a null conditionPropertyId gives reference = 7 AND (template IS
                // NOT NULL OR defaultedRef IS NULL).
                element.nullOr(OptionalLeftExtractor) eqNumber it
            } ?: or(
                element.nullOr(OptionalRightExtractor).isNotNull(),
                property.defaultedRefColumn.isNull()
            )
        )
    }
}
