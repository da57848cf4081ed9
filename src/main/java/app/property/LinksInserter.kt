/*
 * Fills an insert into the property override table with four required ids, namely owner,
 * activeWhen, the overridden property and its replacement, each written as a Long.
 */
package app.property

import app.features.id.Id
import app.schema.PropertyOverrideTable
import builder.InsertBuilder

internal class LinksInserter(
  private val ownerId: Id,
  private val activeWhenId: Id,
  private val overridePropertyId: Id,
  private val replaceWithId: Id
) : (InsertBuilder, PropertyOverrideTable) -> Unit {
  /**
   * invoke only delegates, so both entry points write the same four columns.
   */
  override fun invoke(insert: InsertBuilder, it: PropertyOverrideTable) = insertLinks(insert, it)

  fun insertLinks(insert: InsertBuilder, it: PropertyOverrideTable) {
    insert.setLong(it.ownerColumn, ownerId.value)
    insert.setLong(it.activeWhenColumn, activeWhenId.value)
    insert.setLong(it.overridePropertyColumn, overridePropertyId.value)
    insert.setLong(it.replaceWithColumn, replaceWithId.value)
  }
}
