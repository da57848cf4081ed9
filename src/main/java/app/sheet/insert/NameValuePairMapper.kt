/*
 * Reads a property row into its id paired with its uid.
 */
package app.sheet.insert

import app.schema.PropertyTable
import sql.read.ReadScope

internal object NameValuePairMapper : (ReadScope, PropertyTable) -> Pair<Long, String> {
    override fun invoke(scope: ReadScope, property: PropertyTable): Pair<Long, String> {
        val id = scope[property.id]
        // The !! throws a NullPointerException when the row's uid is null.
        val name = scope[property.uid]!!
        return id to name
    }
}
