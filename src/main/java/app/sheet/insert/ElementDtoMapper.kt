/*
 * Reads one element row and turns it into an ElementDto keyed by its Id. Stored codes are decoded
 * into UI mode and click strategy enums, and referenced property ids are resolved to titles
 * through titleById. Properties, bonuses and overrides come from maps prebuilt per element id, so
 * those maps must be filled before the mapper runs. Numeric flags become booleans, each with its
 * own default.
 */
package app.sheet.insert

import sql.read.ReadScope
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
) : Function2<ReadScope, ElementTable, Pair<Id, ElementDto>> {

    override fun invoke(
        scope: ReadScope,
        it: ElementTable,
    ): Pair<Id, ElementDto> {
        val id = scope.readLong(it.id)
        // A mode code that matches no ElementUiMode falls back to ROW instead of failing.
        val uiModeCode = scope.readLong(it.uiModeColumn())

        // Determine element type
        val elementType =
            ElementUiMode.values().firstOrNull { mode -> mode.code == uiModeCode } ?: ElementUiMode.ROW

        // A null code can never match, so a missing value and an unknown code both fall back to
        // ELEMENT.
        val clickStrategyCode: Long? = scope.readLongOrNull(it.clickStrategyColumn())

        // Determine click strategy
        val elementClickStrategy =
            ElementClickStrategy.values()
                .firstOrNull { strategy -> clickStrategyCode != null && strategy.code == clickStrategyCode }
                ?: ElementClickStrategy.ELEMENT

        // These are property ids that are turned into titles below; an id missing from titleById
        // exports null.
        val longPrimaryItem: Long? = scope.readLongOrNull(it.primaryItemColumn())
        val longSecondaryItem: Long? = scope.readLongOrNull(it.secondaryItemColumn())
        val alwaysShowPlus: Long? = scope.readLongOrNull(it.alwaysShowPlusColumn())
        // Only a stored 1 turns the header plus on; null or any other number leaves it off.
        val showPlus = alwaysShowPlus == 1L
        val title: String = scope.readString(it.titleColumnKey())

        // Flag defaults differ. Properties and bonuses are shown on the page unless stored as
        // exactly 0, so null shows them, while the description shows only for 1.
        // primaryPropertyAsHeader is true for 1 and otherwise null, never false.
        // templateCategoryPath is dropped unless includeTemplateCategoryPath is set, and empty
        // lists become null.
        return Id(id) to ElementDto(
            uiMode = elementType.key,
            showHeaderPlus = showPlus,
            clickStrategy = elementClickStrategy.key,
            title = title,
            primaryPropertyUid = longPrimaryItem?.let { item -> titleById[item] },
            secondaryPropertyUid = longSecondaryItem?.let { item -> titleById[item] },
            properties = (propertiesById[id])?.takeIf { list -> list.isNotEmpty() },
            bonuses = (bonusesById[id])?.takeIf { list -> list.isNotEmpty() },
            overrides = (overridesById[id])?.takeIf { list -> list.isNotEmpty() },
            description = scope.readStringOrNull(it.descriptionColumn())?.takeIf { str -> str.isNotEmpty() },
            showPropertiesOnPage = (scope.readLongOrNull(it.showPropertiesOnPageColumn()) == 0L).not(),
            showBonusesOnPage = (scope.readLongOrNull(it.showBonusesOnPageColumn()) == 0L).not(),
            showDescriptionOnPage = scope.readLongOrNull(it.showDescriptionOnPageColumn()) == 1L,
            templateCategoryPath =
                scope.readStringOrNull(it.templateCategoryPathColumn())?.takeIf { includeTemplateCategoryPath },
            plusClickTemplate =
                scope.readLongOrNull(it.plusStrategyTemplateColumn())?.let { templateId ->
                    templateNameById[Id(templateId)]
                },
            plusClickCategory = scope.readStringOrNull(it.plusStrategyCategoryColumn()),
            shortInfo = scope.readStringOrNull(it.shortInfoColumn())?.takeIf { info -> info.isNotBlank() },
            primaryPropertyAsHeader = scope.readLongOrNull(it.primaryAsHeaderColumn())
                .takeIf { value -> value == 1L }
                ?.let { true },
            showInAppBarWhenUid = scope.readLongOrNull(it.appBarWhenColumn())?.let { item -> titleById[item] },
        )
    }
}
