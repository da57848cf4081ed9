/*
 * Turns each joined row into a pair of the bonus id and the tag id; the tag id is read as
 * nullable, so it may be null.
 */
package app.elements

import app.schema.BonusTable
import app.schema.BonusToTagTable
import database.read.ReadScope

internal object ElementIdPairMapper : Function3<ReadScope, BonusToTagTable, BonusTable, Pair<Long, Long?>> {
  override fun invoke(p1: ReadScope, p2: BonusToTagTable, p3: BonusTable): Pair<Long, Long?> {
    val into = p1
    val t = p2
    val b = p3
    return into.readLong(b.idColumn) to into.readNullableLong(t.tagColumn)
  }
}
