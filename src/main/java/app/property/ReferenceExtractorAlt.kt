/*
 * Returns the element table's title key text column, as a table-to-column function like those
 * passed to nullOr.
 */
package app.property

import app.schema.ElementTable
import database.schema.ColumnDefinition
import database.schema.ColumnType

object ReferenceExtractorAlt: (ElementTable) -> ColumnDefinition<ColumnType.TextType, *> {
    override fun invoke(element: ElementTable): ColumnDefinition<ColumnType.TextType, *> {
        return element.titleColumnKey()
    }
}
