/*
 * Reads an element row into its id wrapped in Id and a lowercase path key built from the template
 * category path and the title.
 */
package app.sheet.insert

import app.features.id.Id
import app.schema.ElementTable
import sql.read.ReadScope

internal object SlugPairMapper : (ReadScope, ElementTable) -> Pair<Id, String> {
    override fun invoke(scope: ReadScope, element: ElementTable): Pair<Id, String> {
        val name = scope.readString(element.titleColumnKey())
        // The category can be null; e.g. category "Spells" and name "Fire Bolt" give "spells/fire
        // bolt", while a blank category gives just "fire bolt".
        val categoryName = scope[element.templateCategoryPathColumn()]
        val id = scope[element.id]
        // Lowercase "category/name" key; a blank or missing category is left out.
        val data = listOfNotNull(categoryName?.takeIf { it.isNotBlank() }?.lowercase(), name.lowercase()).joinToString("/")
        return Id(id) to data
    }
}
