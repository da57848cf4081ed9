/*
 * Reads the baseRoll column as a nullable Long for the base-roll fallback query.
 */
package app.property

import read.ReadScope
import app.schema.PropertyTable

internal object PoolRangeStart : (ReadScope, PropertyTable) -> Long? {
    override fun invoke(scope: ReadScope, table: PropertyTable): Long? = scope.readLong(table.baseRoll)
}
