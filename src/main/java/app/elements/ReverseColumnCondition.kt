/*
 * Joins property-to-tag rows to properties by requiring the tag row's property column to equal the
 * property id.
 */
package app.elements

import app.schema.PropertyToTagTable
import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eq

object ReverseColumnCondition : (PropertyToTagTable, PropertyTable) -> Condition {
    override operator fun invoke(t: PropertyToTagTable, p: PropertyTable): Condition =
        eq(t.propertyColumn, p.idColumn)
}
