/*
 * Reads one property row and builds its export PropertyDto. Referenced property ids are resolved
 * to names through namesById, and bonus type values and tags come from maps prebuilt per property
 * id. Numeric flags export true only when stored as 1 and null otherwise, so false never appears.
 * Roll and scoring codes are decoded through their enums, and an unmatched code becomes null.
 */
package app.sheet.insert

import app.elements.DisplayStyle
import app.property.RollType
import app.property.ScoringRule
import app.schema.PropertyTable
import com.talrera.charactersheet.features.json.dto.PropertyDto
import com.talrera.charactersheet.features.json.dto.TagDto
import sql.read.ReadScope

internal class PropertyDtoMapper(
    private val manager: ExportImportManager,
    private val valuesByProperty: Map<Long, Map<String, String>>,
    private val tagsByProperty: Map<Long, List<TagDto>>,
    private val namesById: Map<Long, String>,
) : (ReadScope, PropertyTable) -> PropertyDto {

    override fun invoke(scope: ReadScope, property: PropertyTable): PropertyDto {
        val id = scope[property.id]
        val name = scope.readString(property.nameColumn)
        val formula = scope[property.formulaText].orEmpty()
        val counterMaxStrategy = manager.pageTypeOf(scope[property.counterDefaultValue])
        // The counter default is the lowercase name of the page type, but only when counterMax
        // holds a value; a null counterMax drops it.
        val maxValue = scope[property.counterMax]?.let { counterMaxStrategy.name.lowercase() }
        val uiModeForValue = scope[property.uiMode]
        // Stored values are compared with DisplayStyle ordinals, so reordering that enum changes
        // the mapping. Other values, including null, export no mode.
        val uiMode = when (uiModeForValue?.toInt()) {
            DisplayStyle.WITH_SIGN.ordinal -> "with_sign"
            DisplayStyle.DOTS.ordinal -> "dots"
            else -> null
        }
        val uid = scope[property.uid]
        val showCounterOverflowError = scope[property.showCounterOverflowError]?.let { if (it == 1L) true else null }
        val supportFraction = scope[property.supportFraction]?.let { if (it == 1L) true else null }
        // A code that matches no RollType exports no roll mode instead of failing.
        val resolution = scope[property.onRollAddD20]?.let { code ->
            RollType.entries.firstOrNull { it.code == code }?.label
        }
        // An id that is missing from namesById yields null for rollAsBonusTo.
        val baseRoll = scope[property.baseRoll]?.let {
            namesById[it]
        }
        val poolDiceSide = scope[property.poolDiceSide]
        val poolCalculationStrategy = scope[property.poolCalculationStrategy]?.let { calculationStrategy ->
            ScoringRule.entries.firstOrNull { it.id == calculationStrategy }?.key
        }
        val customization = scope[property.customization]?.let { if (it == 1L) true else null }
        // Values stay null when the property has no entry, whereas tags below fall back to an
        // empty list.
        val values = valuesByProperty[id]
        val supportReroll = scope[property.supportReroll]?.let { if (it == 1L) true else null }
        val supportRollEdit = scope[property.supportRollEdit]?.let { if (it == 1L) true else null }
        val counterAllowIncrement = scope[property.counterAllowIncrement]?.let { if (it == 1L) true else null }
        // Resolved only when maxValue exists, which itself requires counterMax. The same id must
        // also be present in namesById.
        val maxCounterName = maxValue?.let {
            scope[property.counterMax]?.let { namesById[it] }
        }
        val visibleWhen = scope[property.visibleWhen]?.let {
            namesById[it]
        }
        val explodingDice = scope[property.explodingDice]?.let { if (it == 1L) true else null }
        val preferCalculator = scope[property.preferCalculator]?.let { if (it == 1L) true else null }
        val tags = tagsByProperty[id].orEmpty()

        // The uid is asserted non-null, so a property row without a uid throws a
        // NullPointerException here.
        return PropertyDto(
            name = name,
            formula = formula,
            counterDefaultValue = maxValue,
            uiMode = uiMode,
            uid = uid!!,
            showCounterOverflowError = showCounterOverflowError,
            supportFraction = supportFraction,
            rollMode = resolution,
            rollAsBonusTo = baseRoll,
            poolDiceSide = poolDiceSide,
            poolCalculationStrategy = poolCalculationStrategy,
            customization = customization,
            bonusTypes = values,
            supportRollEdit = supportRollEdit,
            supportReroll = supportReroll,
            allowIncrementCounter = counterAllowIncrement,
            counterMaxProperty = maxCounterName,
            visibleWhenProperty = visibleWhen,
            explodingDice = explodingDice,
            calculatorOnClick = preferCalculator,
            tags = tags,
        )
    }
}
