/*
 * Sets the temporary column to 1; UpsertElementTransaction applies it to newly instantiated
 * elements.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

object SetCountOneUpdate : (UpdateBuilder, ElementTable) -> Unit {
    override operator fun invoke(update: UpdateBuilder, t: ElementTable) {
        update.setOptional(t.temporaryColumn, 1L)
    }
}
