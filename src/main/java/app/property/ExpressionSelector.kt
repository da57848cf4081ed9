package app.property

import database.schema.ColumnDefinition
import app.schema.PropertyTable

internal object ExpressionSelector : (PropertyTable) -> ColumnDefinition<*, *> {
    /**
     * Groups fallback rows by baseRoll, so each distinct value forms one group.
     */
    override fun invoke(table: PropertyTable): ColumnDefinition<*, *> = table.baseRoll
}
