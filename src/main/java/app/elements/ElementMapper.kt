/*
 * Maps one element row to an InternalElement, resolving the title of the element that its
 * plus-strategy template column points at.
 */
package app.elements

import app.elements.ElementsRepository.InternalElement
import app.features.id.Id
import app.schema.ElementTable
import database.read.ReadScope
import database.schema.Database

internal class ElementMapper(
  private val repo: ElementsRepository,
  private val database: Database,
) : Function2<ReadScope, ElementTable, InternalElement> {
  override fun invoke(p1: ReadScope, p2: ElementTable): InternalElement {
    val into = p1
    val element = p2
    // When the column is NULL, both id and plusTemplate stay null and no extra load happens.
    // Otherwise each mapped row issues one further load through loadElementStatic to obtain that
    // element's name.
    val number = into.readNumber(element.plusStrategyTemplateColumn)
    val id = number?.let { Id(it.toLong()) }
    val plusTemplate =
      id?.let {
        with(repo) { loadElementStatic(database, it) }
      }?.name

    return with(repo) { into.readElementFromCursor(element, id, plusTemplate) }
  }
}
