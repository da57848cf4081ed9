/*
 * Reads poolDiceSide and poolCalculationStrategy from one row as a pair, in that order; either may
 * be null.
 */
package app.property

import read.ReadScope
import app.schema.PropertyTable

internal object PoolRangeReader :
    (ReadScope, PropertyTable) -> Pair<Long?, Long?> {
    override fun invoke(scope: ReadScope, table: PropertyTable): Pair<Long?, Long?> =
        scope.readLong(table.poolDiceSide) to scope.readLong(table.poolCalculationStrategy)
}
