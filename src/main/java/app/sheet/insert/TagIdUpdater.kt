/*
 * Update callback that resolves tag names to ids through the given map and writes them into a
 * property's counterMax and visibleWhen columns.
 */
package app.sheet.insert

import app.schema.PropertyTable
import kotlin.Unit
import sql.statement.UpdateBuilder

internal class TagIdUpdater(
    counterMaxName: String?,
    private val namesToIds: Map<String, Long>,
    visibleWhenName: String?,
) : (UpdateBuilder, PropertyTable) -> Unit {
    private val counterMaxName = counterMaxName
    private val visibleWhenName = visibleWhenName

    override fun invoke(update: UpdateBuilder, property: PropertyTable) {
        // A null name leaves its column out of the update, but a name missing from the map still
        // writes null, because the map lookup returns null.
        if (counterMaxName != null) {
            update[property.counterMax] = namesToIds[counterMaxName]
        }
        if (visibleWhenName != null) {
            update[property.visibleWhen] = namesToIds[visibleWhenName]
        }
    }
}
