/*
 * Sets the roll columns of a PropertyTable update from a PropertyDto, mapping its text fields to
 * codes through RollType, ScoringRule and bonusTypeIds.
 */
package app.sheet.insert

import app.property.RollType
import app.property.ScoringRule
import app.schema.PropertyTable
import com.talrera.charactersheet.features.json.dto.PropertyDto
import database.builder.UpdateBuilder

internal class UpdatePropertyRoll(
    private val bonusTypeIds: Map<String, Long>,
    private val property: PropertyDto,
) : (UpdateBuilder, PropertyTable) -> Unit {
    override fun invoke(update: UpdateBuilder, it: PropertyTable) {
        // rollMode is matched against RollType labels, and no match writes null instead of
        // failing.
        update.setNullableLong(it.onRollAddD20, RollType.values().firstOrNull { type ->
            type.label == property.rollMode
        }?.code)
        update.setNullableLong(it.baseRoll, bonusTypeIds[property.rollAsBonusTo])
        update.setNullableLong(it.poolDiceSide, property.poolDiceSide)
        // A null strategy and an unknown key both give null for this column.
        update.setNullableLong(it.poolCalculationStrategy, property.poolCalculationStrategy?.let {
            mode -> ScoringRule.values().firstOrNull { rule -> rule.key == mode }
        }?.id)
    }
}
