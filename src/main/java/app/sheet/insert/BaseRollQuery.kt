/*
 * Inserts one PropertyTable row with a fresh uid, a fixed name and formula text, and the given
 * referenceId, returning the Long that database.insert gives back.
 */
package app.sheet.insert

import app.schema.PropertyTable.INSTANCE as PropertyTable
import util.UidFactory
import database.schema.Database

internal class BaseRollQuery(
    private val database: Database,
    private val referenceId: Long,
) : () -> Long {
    override fun invoke() = database.insert(PropertyTable) {
        setValue(it.uid, UidFactory.create())
        setString(it.nameColumn, "Base d20 roll")
        setLong(it.referenceColumn, referenceId)
        setValue(it.formulaText, "d20")
    }
}
