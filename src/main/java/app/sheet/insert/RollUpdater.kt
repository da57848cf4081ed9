/*
 * Update callback that marks a property as using its base roll: it sets onRollAddD20 to the
 * BASE_ROLL code and stores the lazily computed base roll.
 */
package app.sheet.insert

import app.property.RollType
import app.schema.PropertyTable
import kotlin.Lazy
import kotlin.Unit
import sql.statement.UpdateBuilder

internal class RollUpdater(value: Lazy<Long>) : (UpdateBuilder, PropertyTable) -> Unit {
    private val value = value

    override fun invoke(update: UpdateBuilder, property: PropertyTable) {
        update[property.onRollAddD20] = RollType.BASE_ROLL.code
        // The Lazy is read only here, so its value is computed on the first invoke rather than at
        // construction.
        update[property.baseRoll] = value.value
    }
}
