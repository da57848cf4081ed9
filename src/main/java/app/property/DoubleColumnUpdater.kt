/*
 * Stores a number in the formulaText column as a serialized formula.
 */
package app.property

import app.expression.CalculationResult
import dice.format.FormulaSerializer
import mutation.UpdateBuilder
import app.schema.PropertyTable

internal class DoubleColumnUpdater(private val value: Double) :
    (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, table: PropertyTable) {
        // The Double is wrapped as CalculationResult.NumberResult because
        // FormulaSerializer.serialize takes a calculation result, not a raw number.
        val serialized = FormulaSerializer.serialize(CalculationResult.NumberResult(value))
        update.setSerialized(table.formulaText, serialized)
    }
}
