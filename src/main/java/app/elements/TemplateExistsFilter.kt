/*
 * Builds the condition for template rows of one element. A row counts when its template column is
 * NULL, meaning it is not created from a template, when it is not temporary (the temporary value
 * is anything but 1, or NULL), and when its element-id column equals the given Id.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.condition.Condition
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNull
import sql.condition.notEquals
import sql.condition.or

internal class TemplateExistsFilter(private val w: Id) : Function1<ElementTable, Condition> {
  override fun invoke(p1: ElementTable): Condition {
    val it = p1
    return and(
      and(
        or(
          notEquals(it.temporaryColumn, 1),
          isNull(it.temporaryColumn)
        ),
        isNull(it.templateColumn)
      ),
      it.elementIdColumn eqNumber w.value
    )
  }
}
