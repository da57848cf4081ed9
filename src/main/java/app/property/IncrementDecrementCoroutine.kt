/*
 * Sets formulaText, on the rows whose id equals the given id, to the serialized amount, suspending
 * while the update runs.
 */
package app.property

import database.schema.Database
import app.features.id.Id
import app.schema.PropertyTable

internal suspend fun Database.incrementDecrementCoroutine(id: Id, amount: Double) {
    update(
        table = PropertyTable,
        condition = IncrementFilterMapper(id),
        updater = DoubleColumnUpdater(amount)
    )
}
