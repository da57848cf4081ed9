/*
 * Replaces the title column of updated element rows with the given string; InsertNewElementRow
 * fills the same column.
 */
package app.elements

import app.schema.ElementTable
import sql.builder.UpdateBuilder

class SetStringUpdate(private val value: String) : (UpdateBuilder, ElementTable) -> Unit {
    override operator fun invoke(update: UpdateBuilder, t: ElementTable) {
        update.setString(t.titleColumnKey, value)
    }
}
