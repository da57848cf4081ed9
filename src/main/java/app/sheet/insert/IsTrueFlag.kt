/*
 * Reads counterAllowIncrement from a row and returns true only when it equals 1.
 */
package app.sheet.insert

import app.schema.PropertyTable
import database.reader.ReadScope

internal object IsTrueFlag : (ReadScope, PropertyTable) -> Boolean {
    override fun invoke(into: ReadScope, it: PropertyTable): Boolean =
        into.readLong(it.counterAllowIncrement) == 1L
}
