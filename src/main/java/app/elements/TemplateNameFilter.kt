/*
 * Builds the template-listing condition for one element, optionally limited to a category subtree.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import java.util.Locale
import sql.condition.Condition
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.eqString
import sql.condition.isNull
import sql.condition.like
import sql.condition.notEquals
import sql.condition.or

internal class TemplateNameFilter(private val nameFilter: String?, private val id: Id) : Function1<ElementTable, Condition> {
  override fun invoke(p1: ElementTable): Condition {
    val it = p1
    // Every result must be a non-template-derived row (template column NULL) of the given element
    // and must not be temporary; the two branches only group these tests differently.
    val templateIsNull = isNull(it.templateColumn)
    val scope: Condition
    val extra: Condition
    // A null or blank filter applies no category restriction.
    if (nameFilter.isNullOrBlank()) {
      scope = and(
        templateIsNull,
        it.elementIdColumn eqNumber id.value
      )
      extra = or(
        notEquals(it.temporaryColumn, 1),
        isNull(it.temporaryColumn)
      )
    } else {
      scope = and(
        and(
          templateIsNull,
          it.elementIdColumn eqNumber id.value
        ),
        or(
          notEquals(it.temporaryColumn, 1),
          isNull(it.temporaryColumn)
        )
      )
      // The lowercase category path is the filter itself or lies below it ("arm" is not "armor").
      extra = or(it.templateCategoryPathColumn eqString nameFilter.lowercase(Locale.getDefault()), like(it.templateCategoryPathColumn, "${nameFilter.lowercase(Locale.getDefault())}/%"))
    }
    // Example: filter "Weapons" keeps the paths "weapons" and "weapons/swords" but not
    // "weaponsmith".
    return and(scope, extra)
  }
}
