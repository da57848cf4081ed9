/*
 * Inserts one bonus value row from the ids fixed at construction and returns the Long result of
 * database.insert, as a function object run against whichever Database is passed in.
 */
package app.property

import app.features.id.Id
import app.schema.BonusValueTable
import database.schema.Database

internal class InsertValuesTransaction(
    private val valuePropertyId: Id,
    private val bonusId: Id,
    private val bonusValueId: Id,
    private val conditionReferenceId: Id?,
    private val bonusTypeId: Id?
) : (Database) -> Long {
    override fun invoke(database: Database): Long {
        return database.insert(BonusValueTable) {
            setValue(it.valuePropColumn(), valuePropertyId.value)
            setNullableValue(it.bonusIdColumn(), bonusId.value)
            setValue(it.bonusValueColumn(), bonusValueId.value)
            // The optional ids reach these setters as null through ?.value, which is why these
            // columns use setNullableValue.
            setNullableValue(it.conditionReferenceColumn(), conditionReferenceId?.value)
            setNullableValue(it.bonusTypeIdColumn(), bonusTypeId?.value)
        }
    }
}
