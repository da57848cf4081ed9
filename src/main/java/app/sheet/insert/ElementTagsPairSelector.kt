/*
 * Orders property rows joined with elements ascending by orderKey, and breaks ties ascending by
 * name.
 */
package app.sheet.insert

import database.schema.Ordering as h_2
import app.schema.ElementTable
import app.schema.PropertyTable

// Order properties by orderKey, then by name
@Suppress("MagicNumber")
internal object ElementTagsPairSelector : Function2<PropertyTable, ElementTable, List<h_2>> {
    override fun invoke(p: PropertyTable, e: ElementTable): List<h_2> {
        return listOf(p.orderKey.ascending(), p.nameColumn.ascending())
    }
}
