package app.sheet.insert

import com.talrera.charactersheet.features.json.dto.PropertyDto
import com.talrera.charactersheet.features.json.dto.TagDto
import app.elements.DisplayStyle
import app.property.ExtremeMode
import app.property.RollType
import app.property.ScoringRule
import app.schema.ElementTable
import app.schema.PropertyTable

// Mapper of PropertyTable to PropertyDto, keyed by the owning element id
@Suppress("MagicNumber")
internal class PropertyDtoMapper(
    private val manager: ExportImportManager,
    private val attributesById: Map<Long, Map<String, String>>,
    private val tagsById: Map<Long, List<TagDto>>,
    private val titleById: Map<Long, String>
) : Function3<ib.a_2, PropertyTable, ElementTable, Pair<Long, PropertyDto>> {

    override fun invoke(
        scope: ib.a_2,
        p: PropertyTable,
        e: ElementTable,
    ): Pair<Long, PropertyDto> {
        val longCounterMax: Long? = scope.b(p.counterMax)
        val id = scope.d(p.id)
        val elementId = scope.d(e.id)
        val name = scope.c(p.name)
        // A missing formula is exported as an empty string, not null.
        val formula = scope.e(p.formulaText) ?: ""
        val pageType = manager.pageTypeOf(scope.b(p.counterDefaultValue))

        // pageType is sent only when counterMax is set; otherwise it is null whatever the default
        // value holds.
        val pageType1 =
            when (pageType) {
                ExtremeMode.MAX -> "max"
                ExtremeMode.MIN -> "min"
                ExtremeMode.NONE -> "none"
            }.takeIf { longCounterMax != null }

        // Matched against DisplayStyle ordinals, so reordering that enum changes which stored
        // values map to dots or with_sign; other values give null.
        val valueRepresent =
            when (scope.b(p.uiMode)?.toInt()) {
                DisplayStyle.DOTS.ordinal -> {
                    "dots"
                }

                DisplayStyle.WITH_SIGN.ordinal -> {
                    "with_sign"
                }

                else -> null
            }
        // A null uid throws here instead of producing a property without one.
        val uid = scope.e(p.uid)!!
        // The flags below are true on exactly 1 and null otherwise, never false, so they drop out
        // of the dto.
        val linkToElement = true.takeIf { scope.b(p.valueType) == 1L }
        val linkProperty = longCounterMax?.let { counterMax -> titleById[counterMax] }
        val onRollOverflowErrorWhenElement = scope.b(p.visibleWhen)?.let { visibleWhen -> titleById[visibleWhen] }
        val isRollHeader = true.takeIf { scope.b(p.supportRollEdit) == 1L }
        val hideOnRollRepresent = true.takeIf { scope.b(p.explodingDice) == 1L }
        val supportFraction = true.takeIf { scope.b(p.supportFraction) == 1L }
        // A code with no matching RollType or ScoringRule gives null instead of failing.
        val onRollAddD20 = scope.b(p.onRollAddD20)?.let { l ->
            RollType
                .values()
                .firstOrNull {
                    it.code == l
                }?.label
        }
        val onRollAddItem = scope.b(p.baseRoll)?.let { s ->
            (titleById[s])
        }
        val diceOnPool = scope.b(p.poolDiceSide)
        val poolDiceRule = scope.b(p.poolCalculationStrategy)?.let { l ->
            ScoringRule
                .values()
                .firstOrNull {
                    it.id == l
                }?.key
        }
        val preferText = true.takeIf { scope.b(p.customization) == 1L }
        val visibleTags = (attributesById[id])
        val hideTitleOnRoll = true.takeIf { scope.b(p.supportReroll) == 1L }
        val hideOwnerInRollProperties = true.takeIf { scope.b(p.hideOwnerInRollProperties) == 1L }
        val presentOnWholePage = true.takeIf { scope.b(p.preferCalculator) == 1L }
        // Missing tags give an empty list, unlike visibleTags, which stays null.
        val elementTags = tagsById[id] ?: emptyList()
        return elementId to
            PropertyDto(
                name = name,
                formula = formula,
                pageType = pageType1,
                ableToRoll = valueRepresent,
                uidOfProperty = uid,
                linkToElement = linkToElement,
                supportFraction = supportFraction,
                onRollAddD20 = onRollAddD20,
                onRollAddItem = onRollAddItem,
                diceOnPool = diceOnPool,
                poolDiceRule = poolDiceRule,
                preferText = preferText,
                visibleTags = visibleTags,
                hideOwnerInRollProperties = hideOwnerInRollProperties,
                hideTitleOnRoll = hideTitleOnRoll,
                isRollHeader = isRollHeader,
                linkProperty = linkProperty,
                onRollOverflowErrorWhenElement = onRollOverflowErrorWhenElement,
                hideOnRollRepresent = hideOnRollRepresent,
                presentOnWholePage = presentOnWholePage,
                elementTags = elementTags,
            )
    }
}
