/*
 * Writes an element's UI-mode column during an update as the code of the given ElementUiMode, the
 * same form ElementInsertWriter stores on insert.
 */
package app.elements

import app.schema.ElementTable
import database.write.UpdateBuilder

internal class ElementValueUpdater(private val w: ElementUiMode) : Function2<UpdateBuilder, ElementTable, Unit> {
  override fun invoke(p1: UpdateBuilder, p2: ElementTable) {
    updateValue(p1, p2)
  }

  private fun updateValue(update: UpdateBuilder, it: ElementTable) {
    update.set(it.uiModeColumn, w.code)
  }
}
