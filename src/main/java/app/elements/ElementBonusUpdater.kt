/*
 * Writes an element's show-description-on-page column during an update, storing the constructor's
 * Boolean as 1 for true and 0 for false.
 */
package app.elements

import app.schema.ElementTable
import database.write.UpdateBuilder

internal class ElementBonusUpdater(private val w: Boolean) : Function2<UpdateBuilder, ElementTable, Unit> {
  override fun invoke(p1: UpdateBuilder, p2: ElementTable) {
    updateFlag(p1, p2)
  }

  private fun updateFlag(update: UpdateBuilder, it: ElementTable) {
    update.set(it.showDescriptionOnPageColumn, if (w) 1L else 0L)
  }
}
