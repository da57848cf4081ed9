/*
 * Supplies a single ascending sort on the element order key for element queries.
 */
package app.sheet.insert

import database.schema.Ordering as h_2
import app.schema.ElementTable

// Order elements by orderKey
@Suppress("MagicNumber")
internal object ElementTagsSelector : Function1<ElementTable, List<h_2>> {

    override fun invoke(it: ElementTable): List<h_2> =
        listOf(it.orderKeyColumn().ascending())
}
