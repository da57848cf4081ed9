package app.sheet.insert

import com.talrera.charactersheet.features.json.dto.BonusDto
import com.talrera.charactersheet.features.json.dto.ElementDto
import com.talrera.charactersheet.features.json.dto.OverrideDto
import com.talrera.charactersheet.features.json.dto.PageDto
import com.talrera.charactersheet.features.json.dto.PropertyDto
import com.talrera.charactersheet.features.json.dto.TagDto

import condition.Condition
import conditions.eq
import conditions.eqColumn
import database.schema.Database
import app.features.id.Id
import insert.InsertScope
import model.ElementLayout
import model.ElementType
import model.PropertyUiMode
import query.join
import query.orderBy
import query.where
import read.ReadScope
import rules.BonusStrategy
import rules.CounterDefault
import tables.BonusTable
import app.schema.BonusTypeTable
import app.schema.ElementTable
import tables.ElementTagsTable
import tables.EntryTable
import tables.OverrideTable
import tables.PageTable
import tables.PropertyBonusTypeTable
import app.schema.PropertyTable
import util.Uid

object ExportImportManager {

    /**
     * Exports elements with their properties, bonuses and overrides. If elementId is non-null,
     * only that element is read; otherwise every element of the sheet is. The result is keyed by
     * element id and follows element position order.
     */
    private suspend fun Database.getElements(
        elementId: Id?,
        sheetId: Id,
        propertyValues: Map<Long, Map<String, String>>,
        propertyTags: Map<Long, List<TagDto>>,
        propertyNames: Map<Long, String>,
        bonusTargets: Map<Long, List<String>>,
        includeUids: Boolean,
        templateNames: Map<Id, String>,
    ): Map<Id, ElementDto> {
        // The query is sorted by position before grouping. groupBy keeps encounter order, so each
        // element's property list stays in position order.
        val properties = from(PropertyTable)
            .join(ElementTable) { p, e -> p.elementIdColumn() eqColumn e.idColumn() }
            .where { _, e ->
                if (elementId != null) e.idColumn() eq elementId.value else e.sheetIdColumn() eq sheetId.value
            }
            .orderBy { p, _ -> p.positionColumn() }
            .into(mapper = PropertyDtoMapper(this@ExportImportManager, propertyValues, propertyTags, propertyNames))
            .groupBy({ it.first }, { it.second })

        // A bonus whose property has no entry in propertyNames maps to null, and filterNotNull
        // drops it from the export.
        val bonuses = from(BonusTable)
            .join(ElementTable) { b, e -> b.elementIdColumn() eqColumn e.idColumn() }
            .join(BonusTypeTable) { b, _, t -> b.bonusTypeIdColumn() eqColumn t.idColumn() }
            .where { _, e, _ ->
                if (elementId != null) e.idColumn() eq elementId.value else e.sheetIdColumn() eq sheetId.value
            }
            .into(mapper = BonusDtoMapper(propertyNames, bonusTargets))
            .filterNotNull()
            .groupBy({ it.first }, { it.second })

        // Each row becomes an element-id-to-override pair. An override that references an unnamed
        // property is dropped here.
        val overrides = from(OverrideTable)
            .join(ElementTable) { o, e -> o.elementIdColumn() eqColumn e.idColumn() }
            .where { _, e -> e.sheetIdColumn() eq sheetId.value }
            .into(mapper = OverrideMapper(propertyNames))
            .filterNotNull()
            .groupBy({ it.first }, { it.second })

        // toMap keeps insertion order, so the map iterates elements by position. An element with
        // no properties, bonuses or overrides gets null for that list, not an empty list.
        return from(ElementTable)
            .where {
                if (elementId != null) it.idColumn() eq elementId.value else it.sheetIdColumn() eq sheetId.value
            }
            .orderBy { it.positionColumn() }
            .into(
                mapper = ElementDtoMapper(
                    properties,
                    bonuses,
                    overrides,
                    propertyNames,
                    includeUids,
                    templateNames
                )
            )
            .toMap()
    }

    // Only overrides whose three referenced properties are all known are exported.
    private class OverrideMapper(val names: Map<Long, String>) :
        Function3<ReadScope, OverrideTable, ElementTable, Pair<Long, OverrideDto>?> {
        override fun invoke(into: ReadScope, o: OverrideTable, e: ElementTable): Pair<Long, OverrideDto>? {
            val activeWhen = names[into.getReference(o.activeWhenColumn())]
            val owner = names[into.getReference(o.ownerColumn())]
            val replaceWith = names[into.getReference(o.replaceWithColumn())]
            val elementId = into.getLong(e.idColumn())
            // If any one of the three names is missing, the row maps to null and the override is
            // left out.
            return if (activeWhen != null && owner != null && replaceWith != null) elementId to OverrideDto(
                activeWhen,
                owner,
                replaceWith
            ) else null
        }
    }

    private class PropertyDtoMapper(
        val manager: ExportImportManager,
        val values: Map<Long, Map<String, String>>,
        val tags: Map<Long, List<TagDto>>,
        val names: Map<Long, String>
    ) : Function3<ReadScope, PropertyTable, ElementTable, Pair<Long, PropertyDto>> {
        override fun invoke(into: ReadScope, p: PropertyTable, e: ElementTable): Pair<Long, PropertyDto> {
            val propertyId = into.getLong(p.idColumn())
            // The pair is keyed by the owning element id so that groupBy can attach the property
            // to its element.
            return into.getLong(e.idColumn()) to PropertyDto(
                name = into.getText(p.nameColumn()),
                uid = into.getNullableText(p.uidColumn()),
                formula = into.getNullableText(p.formulaColumn()),
                tags = tags[propertyId],
                values = values[propertyId],
            )
        }
    }

    private class BonusDtoMapper(
        val names: Map<Long, String>,
        val targets: Map<Long, List<String>>
    ) : Function4<ReadScope, BonusTable, ElementTable, BonusTypeTable, Pair<Long, BonusDto>?> {
        override fun invoke(
            into: ReadScope,
            bonus: BonusTable,
            element: ElementTable,
            bonusType: BonusTypeTable
        ): Pair<Long, BonusDto>? {
            // An unknown property name skips the whole bonus instead of exporting it without a
            // name.
            val name = names[into.getReference(bonus.propertyIdColumn())] ?: return null
            return into.getLong(element.idColumn()) to BonusDto(
                name = name,
                targets = targets[into.getLong(bonusType.idColumn())],
                formula = into.getNullableText(bonus.formulaColumn()),
            )
        }
    }

    private class ElementDtoMapper(
        val properties: Map<Long, List<PropertyDto>>,
        val bonuses: Map<Long, List<BonusDto>>,
        val overrides: Map<Long, List<OverrideDto>>,
        val names: Map<Long, String>,
        val flag: Boolean,
        val templateNames: Map<Id, String>
    ) : Function2<ReadScope, ElementTable, Pair<Id, ElementDto>> {
        override fun invoke(into: ReadScope, it: ElementTable): Pair<Id, ElementDto> {
            val elementId = into.getLong(it.idColumn())
            return Id(elementId) to ElementDto(
                title = into.getText(it.titleColumn()),
                description = into.getNullableText(it.descriptionColumn()),
                shortInfo = into.getNullableText(it.shortInfoColumn()),
                templateCategoryPath = into.getNullableText(it.templateCategoryPathColumn()),
                plusClickCategory = into.getNullableText(it.plusClickCategoryColumn()),
                plusClickTemplate = into.getReference(it.plusClickTemplateColumn())?.let { templateNames[Id(it)] },
                properties = properties[elementId],
                bonuses = bonuses[elementId],
                overrides = overrides[elementId],
            )
        }
    }

    /**
     * Writes one tag row linking a tag name to an element id.
     */
    private class TagRowInserter(private val name: String, private val id: Long) :
        Function2<InsertScope, ElementTagsTable, Unit> {
        override fun invoke(insert: InsertScope, it: ElementTagsTable) {
            insert.setText(it.nameColumn(), name)
            insert.setLong(it.elementIdColumn(), id)
        }
    }

    private class ElementRowInserter(
        private val parentId: Long?,
        private val sheetId: Long,
        private val element: ElementDto,
        private val position: Int,
        private val type: ElementType,
        private val layout: ElementLayout,
        private val templateIds: Map<String, Long>
    ) : Function2<InsertScope, ElementTable, Unit> {
        override fun invoke(insert: InsertScope, it: ElementTable) {
            insert.setNullableLong(it.parentIdColumn(), parentId)
            insert.setLong(it.sheetIdColumn(), sheetId)
            insert.setNullableText(it.descriptionColumn(), element.description)
            insert.setNullableText(it.shortInfoColumn(), element.shortInfo)
            // Boolean flags are stored as 1 or 0. A null flag counts as false unless stated
            // otherwise.
            insert.setNullableLong(it.showDescriptionOnPageColumn(), if (element.showDescriptionOnPage == true) 1L else 0L)
            // Properties and bonuses are shown unless explicitly disabled.
            insert.setNullableLong(it.showPropertiesOnPageColumn(), if (element.showPropertiesOnPage != false) 1L else 0L)
            insert.setNullableLong(it.showBonusesOnPageColumn(), if (element.showBonusesOnPage != false) 1L else 0L)
            insert.setNullableText(it.templateCategoryPathColumn(), element.templateCategoryPath)
            insert.setInt(it.positionColumn(), position)
            insert.setText(it.titleColumn(), element.title)
            // type and layout are stored as their numeric codes, not their names.
            insert.setLong(it.typeColumn(), type.code)
            insert.setNullableLong(it.showHeaderPlusColumn(), if (element.showHeaderPlus == true) 1L else 0L)
            insert.setNullableLong(it.layoutColumn(), layout.code)
            insert.setNullableText(it.plusClickCategoryColumn(), element.plusClickCategory)
            // Template names are matched case-insensitively.
            insert.setNullableLong(
                it.plusClickTemplateColumn(),
                element.plusClickTemplate?.lowercase()?.let { templateIds[it] }
            )
            insert.setNullableLong(it.primaryPropertyAsHeaderColumn(), if (element.primaryPropertyAsHeader == true) 1L else 0L)
        }
    }

    private class PageRowInserter(
        private val page: PageDto,
        private val parentId: Long,
        private val order: Int
    ) : Function2<InsertScope, PageTable, Unit> {
        override fun invoke(insert: InsertScope, it: PageTable) {
            insert.setText(it.nameColumn(), page.name)
            insert.setNullableText(it.iconColumn(), page.icon)
            insert.setLong(it.parentIdColumn(), parentId)
            insert.setInt(it.positionColumn(), order)
            // Imported pages always start scrolled to the top.
            insert.setLong(it.scrollPositionColumn(), 0L)
        }
    }

    private class BonusLinkRowInserter(
        private val propertyId: Long,
        private val bonusTypeId: Long,
        private val strategy: String?
    ) : Function2<InsertScope, PropertyBonusTypeTable, Unit> {
        override fun invoke(insert: InsertScope, it: PropertyBonusTypeTable) {
            insert.setLong(it.propertyIdColumn(), propertyId)
            insert.setLong(it.bonusTypeIdColumn(), bonusTypeId)
            // The strategy is stored by enum ordinal, so reordering BonusStrategy changes the
            // meaning of stored rows. A null or unrecognised string falls back to USE_GREATEST.
            insert.setInt(
                it.strategyColumn(),
                when (strategy) {
                    "use_lowest" -> BonusStrategy.USE_LOWEST
                    "use_all" -> BonusStrategy.USE_ALL
                    else -> BonusStrategy.USE_GREATEST
                }.ordinal
            )
        }
    }

    private class PropertyRowInserter(
        private val parentId: Long?,
        private val property: PropertyDto,
        private val elementId: Long,
        private val position: Int?
    ) : Function2<InsertScope, PropertyTable, Unit> {
        override fun invoke(insert: InsertScope, it: PropertyTable) {
            insert.setNullableLong(it.parentIdColumn(), parentId)
            insert.setText(it.nameColumn(), property.name)
            insert.setLong(it.elementIdColumn(), elementId)
            // Unlike the other mappings, an unrecognised or null value stores null here, not NONE.
            // Values are stored as enum ordinals.
            insert.setNullableInt(
                it.counterDefaultColumn(),
                when (property.counterDefaultValue) {
                    "none" -> CounterDefault.NONE.ordinal
                    "min" -> CounterDefault.MIN.ordinal
                    "max" -> CounterDefault.MAX.ordinal
                    else -> null
                }
            )
            // Any value other than "dots" or "with_sign", including null, is stored as NORMAL.
            insert.setNullableInt(
                it.uiModeColumn(),
                when (property.uiMode) {
                    "dots" -> PropertyUiMode.DOTS
                    "with_sign" -> PropertyUiMode.WITH_SIGN
                    else -> PropertyUiMode.NORMAL
                }.ordinal
            )
            insert.setNullableText(it.uidColumn(), property.uid)
            insert.setNullableLong(it.showCounterOverflowErrorColumn(), if (property.showCounterOverflowError == true) 1L else 0L)
            insert.setNullableLong(it.supportFractionColumn(), if (property.supportFraction == true) 1L else 0L)
            insert.setNullableLong(it.customizationColumn(), if (property.customization == true) 1L else 0L)
            insert.setNullableLong(it.supportRerollColumn(), if (property.supportReroll == true) 1L else 0L)
            insert.setNullableLong(it.supportRollEditColumn(), if (property.supportRollEdit == true) 1L else 0L)
            // A property with a counter value always allows incrementing.
            insert.setNullableLong(
                it.allowIncrementCounterColumn(),
                if (property.allowIncrementCounter == true || property.counterValue != null) 1L else 0L
            )
            insert.setNullableLong(it.explodingDiceColumn(), if (property.explodingDice == true) 1L else 0L)
            // A null position is written as null; no value is computed for it.
            insert.setNullableInt(it.positionColumn(), position)
            // A counter value takes precedence over the formula and is stored in the formula
            // column as text. For example, counterValue 3 stores "3" and ignores formula.
            insert.setNullableText(it.formulaColumn(), property.counterValue?.toString() ?: property.formula)
            insert.setNullableLong(it.calculatorOnClickColumn(), if (property.calculatorOnClick == true) 1L else 0L)
        }
    }

    private class PropertyIdCondition(private val id: Long) : Function1<PropertyTable, Condition> {
        override fun invoke(it: PropertyTable): Condition = it.idColumn() eq id
    }

    private object PropertyNameSelector : Function2<ReadScope, PropertyTable, Pair<String, Long?>> {
        /**
         * supportFraction is nullable here, so a missing value can be passed on as null rather
         * than 0.
         */
        override fun invoke(into: ReadScope, it: PropertyTable): Pair<String, Long?> =
            into.getText(it.nameColumn()) to into.getNullableLong(it.supportFractionColumn())
    }

    // Inserts a property that carries a bonus to the named target.
    private class BonusPropertyRowInserter(
        private val targetName: String,
        private val elementId: Long,
        private val supportFraction: Long?,
        private val parentId: Long,
        private val bonus: BonusDto
    ) : Function2<InsertScope, PropertyTable, Unit> {
        override fun invoke(insert: InsertScope, it: PropertyTable) {
            // Each insert generates a new uid, so importing the same bonus twice yields two
            // distinct uids.
            insert.setNullableText(it.uidColumn(), Uid.generate())
            // For example, targetName "Strength" produces the name "Bonus to Strength".
            insert.setText(it.nameColumn(), "Bonus to $targetName")
            insert.setLong(it.elementIdColumn(), elementId)
            insert.setNullableLong(it.supportFractionColumn(), supportFraction)
            insert.setNullableLong(it.parentIdColumn(), parentId)
            // Bonus properties are always inserted with customization enabled.
            insert.setNullableLong(it.customizationColumn(), 1L)
            // A bonus without a formula stores an empty string, never null.
            insert.setNullableText(it.formulaColumn(), bonus.formula ?: "")
        }
    }

    private class EntryIdCondition(private val id: Id) : Function1<EntryTable, Condition> {
        override fun invoke(it: EntryTable): Condition = it.idColumn() eq id.value
    }

    /**
     * Reads an entry as a key and value pair. The value may be null.
     */
    private object EntrySelector : Function2<ReadScope, EntryTable, Pair<String, String?>> {
        override fun invoke(into: ReadScope, it: EntryTable): Pair<String, String?> =
            into.getText(it.keyColumn()) to into.getNullableText(it.valueColumn())
    }

    /**
     * Joins each property to its bonus-type links. A property without links has no matching row in
     * this join.
     */
    private object PropertyBonusLinkJoin : Function2<PropertyTable, PropertyBonusTypeTable, Condition> {
        override fun invoke(p: PropertyTable, b: PropertyBonusTypeTable): Condition =
            p.idColumn() eqColumn b.propertyIdColumn()
    }

    private object BonusTypeJoin : Function3<PropertyTable, PropertyBonusTypeTable, BonusTypeTable, Condition> {
        override fun invoke(property: PropertyTable, t: PropertyBonusTypeTable, b: BonusTypeTable): Condition =
            t.bonusTypeIdColumn() eqColumn b.idColumn()
    }

    private class ElementPropertyCondition(private val elementId: Id) :
        Function3<PropertyTable, PropertyBonusTypeTable, BonusTypeTable, Condition> {
        /**
         * The filter uses only the property's element id. The link and bonus type tables are
         * present only to fit the three-table query shape.
         */
        override fun invoke(p: PropertyTable, link: PropertyBonusTypeTable, bonusType: BonusTypeTable): Condition =
            p.elementIdColumn() eq elementId.value
    }
}
