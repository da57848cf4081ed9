/*
 * Writes 0 into the temporary column of updated element rows, the counterpart of
 * SetCountOneUpdate.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

object ResetCountUpdate : (UpdateBuilder, ElementTable) -> Unit {
    override operator fun invoke(update: UpdateBuilder, t: ElementTable) {
        update.setOptional(t.temporaryColumn, 0L)
    }
}
