/*
 * Writes the ExtremeMode's ordinal into counterDefaultValue, so reordering the enum's constants
 * changes what stored values mean.
 */
package app.property

import app.schema.PropertyTable
import builder.UpdateBuilder

internal class StatusUpdater(
  private val status: ExtremeMode
) : (UpdateBuilder, PropertyTable) -> Unit {
  override fun invoke(update: UpdateBuilder, it: PropertyTable) = updateStatus(update, it)

  fun updateStatus(update: UpdateBuilder, it: PropertyTable) {
    update.setInt(it.counterDefaultValue, status.ordinal)
  }
}
