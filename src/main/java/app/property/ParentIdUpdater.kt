/*
 * Sets a property's visibleWhen column to parentId's value in an update, writing null when
 * parentId is null.
 */
package app.property

import app.features.id.Id
import app.schema.PropertyTable
import builder.UpdateBuilder

internal class ParentIdUpdater(
  private val parentId: Id?
) : (UpdateBuilder, PropertyTable) -> Unit {
  override fun invoke(update: UpdateBuilder, it: PropertyTable) = updateParentId(update, it)

  fun updateParentId(update: UpdateBuilder, it: PropertyTable) {
    update.setNullableLong(it.visibleWhen, parentId?.value)
  }
}
