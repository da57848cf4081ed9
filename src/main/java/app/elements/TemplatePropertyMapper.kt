/*
 * Reads one property row into a TemplateProperty by reading each column into a local and then
 * passing the locals to the constructor by position. The id and name are plain reads. Most other
 * columns are nullable longs that pass through unchanged.
 */
package app.elements

import app.schema.PropertyTable
import sql.read.ReadScope

internal object TemplatePropertyMapper : (ReadScope, PropertyTable) -> ElementsRepository.TemplateProperty {
    override fun invoke(into: ReadScope, properties: PropertyTable): ElementsRepository.TemplateProperty {
        val id = into.readId(properties.idColumn)
        val name = into.readString(properties.nameColumn)
        // A missing formula text becomes an empty string, so TemplateProperty receives non-null
        // text from this mapper.
        val formulaText = into.readNullableString(properties.formulaText) ?: ""
        val supportRollEdit = into.readNullableLong(properties.supportRollEdit)
        val supportReroll = into.readNullableLong(properties.supportReroll)
        val counterAllowIncrement = into.readNullableLong(properties.counterAllowIncrement)
        val counterMax = into.readNullableLong(properties.counterMax)
        // A row must carry a uid, because a null value makes the !! throw a NullPointerException
        // and stops the mapping.
        val uid = into.readNullableString(properties.uid)!!
        val counterDefaultValue = into.readNullableLong(properties.counterDefaultValue)
        val poolDiceSide = into.readNullableLong(properties.poolDiceSide)
        val poolCalculationStrategy = into.readNullableLong(properties.poolCalculationStrategy)
        val customization = into.readNullableLong(properties.customization)
        val uiMode = into.readNullableLong(properties.uiMode)
        val onRollAddD20 = into.readNullableLong(properties.onRollAddD20)
        val baseRoll = into.readNullableLong(properties.baseRoll)
        val showCounterOverflowError = into.readNullableLong(properties.showCounterOverflowError)
        val supportFraction = into.readNullableLong(properties.supportFraction)
        val explodingDice = into.readNullableLong(properties.explodingDice)
        val order = into.readNullableLong(properties.orderKey)
        val visibleWhen = into.readNullableLong(properties.visibleWhen)
        val preferCalculator = into.readNullableLong(properties.preferCalculator)
        // The arguments are positional, and their order differs from the read order above (for
        // example, uiMode comes before poolDiceSide and supportRollEdit comes near the end), so
        // any change to the constructor must keep this list aligned.
        return ElementsRepository.TemplateProperty(
            id,
            name,
            formulaText,
            counterAllowIncrement,
            counterMax,
            uid,
            counterDefaultValue,
            uiMode,
            onRollAddD20,
            baseRoll,
            poolDiceSide,
            poolCalculationStrategy,
            customization,
            showCounterOverflowError,
            supportFraction,
            supportReroll,
            supportRollEdit,
            explodingDice,
            order,
            visibleWhen,
            preferCalculator,
        )
    }
}
