/*
 * Reads the poolCalculationStrategy column of the current row as a nullable Long.
 */
package app.property

import read.ReadScope
import app.schema.PropertyTable

internal object PoolCountReader : (ReadScope, PropertyTable) -> Long? {
    override fun invoke(scope: ReadScope, table: PropertyTable): Long? = scope.readLong(table.poolCalculationStrategy)
}
