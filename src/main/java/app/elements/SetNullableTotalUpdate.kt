/*
 * Writes the given optional long into the appBarWhenColumn of updated element rows; a null value
 * is handed to setOptional.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

class SetNullableTotalUpdate(private val value: Long?) : (UpdateBuilder, ElementTable) -> Unit {
    override operator fun invoke(update: UpdateBuilder, t: ElementTable) {
        update.setOptional(t.appBarWhenColumn, value)
    }
}
