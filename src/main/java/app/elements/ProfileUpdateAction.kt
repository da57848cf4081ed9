/*
 * Updates a copied property row from its template property, rewriting the formula text with
 * customization and remapping three property references through ids.
 */
package app.elements

import app.expression.CalculatorFormula
import app.schema.PropertyTable
import sql.builder.UpdateBuilder

internal class ProfileUpdateAction(private val templateProperty: ElementsRepository.TemplateProperty, private val customization: Map<String, String>, private val ids: Map<Long, Long>) : Function2<UpdateBuilder, PropertyTable, Unit> {
    override fun invoke(update: UpdateBuilder, property: PropertyTable) {
        // Formula names are substituted from the customization map before the text is stored.
        update.setString(property.formulaText, CalculatorFormula.Companion.replaceProperties(templateProperty.formula, customization))
        // References to the template's own properties point at their copies.
        update.setValue(property.counterMax, templateProperty.counterMax?.let { ids[it] ?: it })
        // Null template values stay null; with ids {3→40}, visibleWhenId 3 writes 40 and an
        // unmapped 9 writes 9.
        update.setValue(property.visibleWhen, templateProperty.visibleWhenId?.let { ids[it] ?: it })
        update.setValue(property.baseRoll, templateProperty.rollAsBonusTo?.let { ids[it] ?: it })
    }
}
