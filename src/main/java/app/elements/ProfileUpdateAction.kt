package app.elements

import app.expression.CalculatorFormula
import app.schema.PropertyTable
import sql.builder.UpdateBuilder

private class ProfileUpdateAction(private val templateProperty: ElementsRepository.TemplateProperty, private val customization: Map<String, String>) : Function2<UpdateBuilder, PropertyTable, Unit> {
    override fun invoke(update: UpdateBuilder, property: PropertyTable) {
        // Renders the template formula with the customization map and stores it as the property's
        // formula text.
        update.setString(property.formulaText, CalculatorFormula.toFormulaString(templateProperty.formula, customization))
    }
}
