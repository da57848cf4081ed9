/*
 * Maps one property-override row to a TemplateOverride by reading its active-when,
 * override-property and replace-with columns, in that constructor order. Any of the three may be
 * null, and a NULL column is passed through as null.
 */
package app.elements

import app.elements.ElementsRepository.TemplateOverride
import app.schema.PropertyOverrideTable
import database.read.ReadScope

internal object ElementStatsMapper : Function2<ReadScope, PropertyOverrideTable, TemplateOverride> {
  override fun invoke(p1: ReadScope, p2: PropertyOverrideTable): TemplateOverride {
    val into = p1
    val it = p2
    return TemplateOverride(
      into.readNullableLong(it.activeWhenColumn),
      into.readNullableLong(it.overridePropertyColumn),
      into.readNullableLong(it.replaceWithColumn)
    )
  }
}
