/*
 * Reads the current element row's id column as a Long, so a query yields plain ids.
 */
package app.elements

import app.schema.ElementTable
import database.read.ReadScope

internal object ElementIdMapper : Function2<ReadScope, ElementTable, Long> {
  override fun invoke(p1: ReadScope, p2: ElementTable): Long {
    val into = p1
    val it = p2
    return into.readLong(it.idColumn)
  }
}
