/*
 * Reads an element row into a pair: its id first and its order key second.
 */
package app.elements

import app.schema.ElementTable
import sql.read.ReadScope

object IdPairMapper : (ReadScope, ElementTable) -> Pair<Long, Long> {
    override operator fun invoke(into: ReadScope, t: ElementTable): Pair<Long, Long> {
        return Pair(
            into.readId(t.idColumn),
            into.readLong(t.orderKeyColumn),
        )
    }
}
