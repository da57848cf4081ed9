/*
 * Reports whether an element has any non-temporary templates, by selecting the matching ids and
 * checking that the result is not empty.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import database.schema.Database
import query.whereSingle

internal fun Database.hasTemplates(id: Id) = select(
  from(ElementTable.INSTANCE).whereSingle(TemplateExistsFilter(id)),
  ElementIdMapper
).isNotEmpty()
