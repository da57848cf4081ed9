/*
 * Fills an update on the property table: counterMax gets the id's value or null, and
 * counterAllowIncrement is set to 1 only when flag is true.
 */
package app.property

import app.features.id.Id
import app.schema.PropertyTable
import builder.UpdateBuilder

internal class FlagUpdater(
  private val id: Id?,
  private val flag: Boolean
) : (UpdateBuilder, PropertyTable) -> Unit {
  override fun invoke(update: UpdateBuilder, it: PropertyTable) = updateFlag(update, it)

  fun updateFlag(update: UpdateBuilder, it: PropertyTable) {
    update.setNullableLong(it.counterMax, id?.value)
    // When flag is false counterAllowIncrement is left out of the update, so its stored value
    // stays unchanged.
    if (flag) {
      update.setNullableLong(it.counterAllowIncrement, 1L)
    }
  }
}
