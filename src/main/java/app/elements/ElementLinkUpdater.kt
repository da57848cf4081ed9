/*
 * Writes the constructor's optional Id into an element's app-bar-when column during an update; a
 * null Id sets the column to NULL.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import database.write.UpdateBuilder

internal class ElementLinkUpdater(private val w: Id?) : Function2<UpdateBuilder, ElementTable, Unit> {
  override fun invoke(p1: UpdateBuilder, p2: ElementTable) {
    updateLink(p1, p2)
  }

  private fun updateLink(update: UpdateBuilder, it: ElementTable) {
    update.set(it.appBarWhenColumn, w?.value)
  }
}
