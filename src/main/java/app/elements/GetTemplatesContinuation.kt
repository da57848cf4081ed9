/*
 * Lists the templates of an element, optionally narrowed to a category path, as
 * ElementTemplateShort values with that prefix removed.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import database.schema.Database
import query.whereSingle

internal fun Database.getTemplates(nameFilter: String?, id: Id) = select(
  from(ElementTable.INSTANCE).whereSingle(TemplateNameFilter(nameFilter, id)),
  TemplateMapper(nameFilter)
)
