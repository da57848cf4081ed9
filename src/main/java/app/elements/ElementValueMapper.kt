/*
 * Builds a condition that selects property rows whose defaulted-reference column equals the given
 * Id; TemplateInsertWriter fills that column with its elementId.
 */
package app.elements

import app.features.id.Id
import app.schema.PropertyTable
import sql.condition.Condition
import sql.condition.eqNumber

internal class ElementValueMapper(private val w: Id) : Function1<PropertyTable, Condition> {
  override fun invoke(p1: PropertyTable): Condition {
    val properties = p1
    return properties.defaultedRefColumn eqNumber w.value
  }
}
