/*
 * Maps an element row to an ElementTemplateShort, showing the category path relative to the active
 * name filter.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import database.read.ReadScope
import java.util.Locale

internal class TemplateMapper(private val nameFilter: String?) : Function2<ReadScope, ElementTable, ElementTemplateShort> {
  override fun invoke(p1: ReadScope, p2: ElementTable): ElementTemplateShort {
    val into = p1
    val template = p2
    // Example: filter "Weapons" with stored path "weapons/swords" drops 8 characters and gives
    // "swords". A path equal to the filter becomes empty. A null or blank filter drops nothing.
    return ElementTemplateShort(
      Id(into.readLong(template.idColumn)),
      into.readString(template.titleColumnKey),
      // Strips the filter prefix and the separator after it.
      into.readNullableString(template.templateCategoryPathColumn)?.lowercase(Locale.getDefault())?.drop(
        nameFilter?.takeIf { it.isNotBlank() }?.length?.plus(1) ?: 0
      ),
      false
    )
  }
}
