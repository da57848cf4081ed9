package app.prinorel

import app.expression.CalculationResult
import app.expression.CalculatorFormula

/** The part copy with the named, defaulted argument PrinoRelRepository uses: only the result changes. */
fun CalculatorFormula.Part.Value.copy(value: CalculationResult = this.value): CalculatorFormula.Part.Value =
    CalculatorFormula.Part.Value.`copy$default`(this, value, null, null, false, null, 30, null)
