/*
 * Stores and reads the formula text of a property row. An edit runs in two phases: first the text
 * to save is chosen on the default dispatcher, then it is written to the property table on the
 * main dispatcher, and the properties cache is reset. Flag changes go through the same edit path,
 * with "true" or "false" as the formula.
 */
package formula

import app.expression.CalculationResult
import app.expression.Calculator
import app.expression.CalculatorFormula
import app.features.id.Id
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.schema.PropertyTable
import app.schema.PropertyTable.INSTANCE as PropertyTable
import app.util.AppDispatchers
import database.schema.Database
import database.schema.update
import dice.format.FormulaSerializer
import dice.format.NumberFormatter
import kotlinx.coroutines.withContext
import query.whereSingle
import sql.condition.eqNumber

class FormulaRepository(
	private val calculator: Calculator,
	private val db: Database,
	private val propertiesRepository: PropertiesRepository,
) {
	suspend fun changeFlagValue(id: Id, property: PropertyWithResult, value: Boolean) {
		// Only literal formulas are rewritten; any other property returns without a write.
		if (!property.isFormulaLiteral) return

		editPropertyFormula(
			id = id,
			elementId = property.elementId,
			propertyId = property.id,
			newFormula = value.toString(),
		)
	}

	suspend fun editPropertyFormula(id: Id, elementId: Id?, propertyId: Id, newFormula: String) {
		// Read before the dispatcher switch so the calculator knows whether fractional results are
		// allowed.
		val supportsFraction = propertiesRepository.supportsFraction(id, elementId, propertyId)
		val formulaString = withContext(AppDispatchers.instance.defaultDispatcher) {
			// Plain digits and formulas with references are saved as typed; anything else is pre-calculated
			if (NumberFormatter.instance.isDigitsOnly(newFormula) || CalculatorFormula.findReferences(newFormula).isNotEmpty()) {
				// do nothing
			} else {
				// An ErrorResult falls through to the next line, so unparseable input is stored
				// exactly as typed.
				calculator
					.calculate(newFormula, supportsFraction)
					.takeIf { it !is CalculationResult.ErrorResult }
					?.let { FormulaSerializer.serialize(it) }
					?.let { return@withContext it }
			}

			// Reached for digit-only text, for text with references, or after an error result; a
			// successful calculation has already returned its serialized form.
			newFormula
		}

		withContext(AppDispatchers.instance.mainDispatcher) {
			db.update(
				PropertyTable,
				whereClause = { eqNumber(it.id, propertyId.value) },
				valueMapper = { set(it.formulaText, formulaString) },
			)

			// Runs after the update, so anything the cache rebuilds afterwards sees the new text.
			propertiesRepository.resetCache()
		}
	}

	/**
	 * A null formulaText column yields a Formula holding an empty string.
	 */
	suspend fun getByProperty(id: Id): Formula = withContext(AppDispatchers.instance.mainDispatcher) {
		with(db) {
			whereSingle(
				table = select(PropertyTable),
				whereClause = { p -> eqNumber(p.id, id.value) },
			)
				.into { p ->
					Formula(get(p.formulaText) ?: "")
				}
		}
			.first()
	}
}
