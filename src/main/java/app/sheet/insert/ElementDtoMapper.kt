package app.sheet.insert

import com.talrera.charactersheet.features.json.dto.BonusDto
import com.talrera.charactersheet.features.json.dto.ElementDto
import com.talrera.charactersheet.features.json.dto.OverrideDto
import com.talrera.charactersheet.features.json.dto.PropertyDto
import app.elements.ElementClickStrategy
import app.elements.ElementUiMode
import app.features.id.Id
import app.schema.ElementTable

// Mapper of ElementTable to ElementDto
@Suppress("MagicNumber", "LongParameterList")
internal class ElementDtoMapper(
    private val propertiesById: Map<Long, List<PropertyDto>>,
    private val bonusesById: Map<Long, List<BonusDto>>,
    private val overridesById: Map<Long, List<OverrideDto>>,
    private val titleById: Map<Long, String>,
    private val includeTemplateCategoryPath: Boolean,
    private val templateNameById: Map<Id, String>
) : Function2<ib.a_2, ElementTable, Pair<Id, ElementDto>> {

    override fun invoke(
        scope: ib.a_2,
        it: ElementTable,
    ): Pair<Id, ElementDto> {
        // The id is read as non-null and keys all three lookup maps below.
        val id = scope.d(it.id)
        val uiModeCode = scope.a(it.uiMode)

        // Determine element type
        val elementType =
            ElementUiMode.values().firstOrNull { mode -> mode.code == uiModeCode } ?: ElementUiMode.ROW

        // A null or unknown code falls back to ELEMENT, just as an unknown ui mode code falls back
        // to ROW above.
        val clickStrategyCode: Long? = scope.b(it.clickStrategy)

        // Determine click strategy
        val elementClickStrategy =
            ElementClickStrategy.values()
                .firstOrNull { strategy -> clickStrategyCode != null && strategy.code == clickStrategyCode }
                ?: ElementClickStrategy.ELEMENT

        val longPrimaryItem: Long? = scope.b(it.primaryItem)
        val longSecondaryItem: Long? = scope.b(it.secondaryItem)
        val alwaysShowPlus: Long? = scope.b(it.alwaysShowPlus)
        // Only exactly 1 turns plus on; null, 0 and any other value give false.
        val showPlus = alwaysShowPlus == 1L
        val title: String = scope.c(it.title)

        // Empty lists and empty text become null. showPropertiesOnPage and showBonusesOnPage are
        // true unless the value is 0, so null gives true, while showTextOnPage needs exactly 1.
        // primaryAsHeader is true or null, never false. Ids missing from titleById give null.
        return Id(id) to ElementDto(
            uiMode = elementType.key,
            showPlus = showPlus,
            clickStrategy = elementClickStrategy.key,
            title = title,
            primary = longPrimaryItem?.let { item -> titleById[item] },
            secondary = longSecondaryItem?.let { item -> titleById[item] },
            properties = (propertiesById[id])?.takeIf { list -> list.isNotEmpty() },
            bonus = (bonusesById[id])?.takeIf { list -> list.isNotEmpty() },
            overrides = (overridesById[id])?.takeIf { list -> list.isNotEmpty() },
            text = scope.e(it.description)?.takeIf { str -> str.isNotEmpty() },
            showPropertiesOnPage = (scope.b(it.showPropertiesOnPage) == 0L).not(),
            showBonusesOnPage = (scope.b(it.showBonusesOnPage) == 0L).not(),
            showTextOnPage = scope.b(it.showDescriptionOnPage) == 1L,
            templateCategory =
                scope.e(it.templateCategoryPath)?.takeIf { includeTemplateCategoryPath },
            onPlusTemplate =
                scope.b(it.plusStrategyTemplate)?.let { templateId ->
                    templateNameById[Id(templateId)]
                },
            onPlusCategory = scope.e(it.plusStrategyCategory),
            shortInfo = scope.e(it.shortInfo)?.takeIf { info -> info.isNotBlank() },
            primaryAsHeader = scope.b(it.primaryAsHeader)
                .takeIf { value -> value == 1L }
                ?.let { true },
            appBarWhen = scope.b(it.appBarWhen)?.let { item -> titleById[item] },
        )
    }
}
