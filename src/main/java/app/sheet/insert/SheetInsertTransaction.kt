/*
 * Writes one SheetDto into the database and returns the new sheet's Id. invoke runs in a fixed
 * order: the sheet row, bonus-type rows, core properties, templates and their plus-click links,
 * pages, element properties, bonuses with tag links, element field updates, overrides, property
 * tags and roll updates, and finally the editor-click roll updates. The mutable properties map,
 * from uid to row id, is the shared state. Each later stage resolves uids through it, so a
 * property must be inserted before any bonus, override or tag link that names it.
 */
package app.sheet.insert

import app.features.id.Id
import app.schema.BonusTable.INSTANCE as BonusTable
import app.schema.BonusToTagTable.INSTANCE as BonusToTagTable
import app.schema.BonusTypeTable.INSTANCE as BonusTypeTable
import app.schema.ElementTable.INSTANCE as ElementTable
import app.schema.PropertyOverrideTable.INSTANCE as PropertyOverrideTable
import app.schema.PropertyTable.INSTANCE as PropertyTable
import app.schema.PropertyToTagTable.INSTANCE as PropertyToTagTable
import app.schema.SheetTable
import co.touchlab.kermit.Logger
import com.talrera.charactersheet.features.json.dto.BonusDto
import com.talrera.charactersheet.features.json.dto.SheetDto
import database.schema.Database
import query.whereSingle

/**
 * Holds the inputs for one sheet insert. As a Function1<Database, Id>, it can be passed wherever a
 * (Database) -> Id function is expected, and all of its work happens in invoke.
 */
class SheetInsertTransaction(
    private val dto: SheetDto,
    private val manager: ExportImportManager,
    private val holder: SheetDtoHolder,
    private val name: String,
    private val imported: Boolean,
    private val isTemplate: Boolean
) : Function1<Database, Id> {

    override fun invoke(inTransaction: Database): Id {
        // Every later insert is scoped by this sheetId.
        val sheetId = inTransaction.insertAndGetId(SheetTable) {
            InsertSheetRow(name, isTemplate, dto)(this, it)
            setValue(SheetTable.imported, imported)
            setValue(SheetTable.appVersion, dto.appVersion)
        }
        Logger.d { "inserted $name sheet into db" }

        // Starts empty, and the same map is handed to every getOrInsertId call in this invocation.
        val loaded = mutableMapOf<String, Long>()

        // Sources that are null add an empty list. These elements are used only to collect bonuses
        // for the two maps below.
        val allElements =
            dto.core.templates.orEmpty() + dto.pages?.flatMap { it.content }.orEmpty() +
                dto.ui?.main.orEmpty().flatMap { it.content } + dto.ui?.menu.orEmpty().flatMap { it.content }

        val allBonuses = allElements.flatMap { elementDto ->
            elementDto.bonuses.orEmpty()
        }
        // Keeps only type names that are not blank and inserts each distinct one once. For types
        // ["str", "", "str", null], one row is inserted for "str".
        val bonusTypesMap = allBonuses.map { it.type?.takeIf(String::isNotBlank) }
            .filterNotNull()
            .distinct()
            .associateWith { type ->
                inTransaction.insertAndGetId(BonusTypeTable, InsertNamedValue(type, sheetId))
            }

        // Maps a target property uid to the type names of its bonuses, and skips bonuses that lack
        // a type or a propertyUid. For (p1,"a"), (p1,"b"), (p2,"a"), the result is {p1:[a,b],
        // p2:[a]}.
        val typesForBonuses = allBonuses.mapNotNull { bonus ->
            bonus.type?.takeIf { !it.isBlank() && bonus.propertyUid != null }?.let { type -> bonus.propertyUid!! to type }
        }.groupBy { it.first }
            .mapValues { it.value.map { p -> p.second } }

        // Core properties are inserted with no element. With a duplicate uid, toMap keeps the last
        // one. The map is mutable so element properties can be added or can replace entries later.
        val properties = dto.core.properties.map { property ->
            property.uid to manager.insertProperty(
                db = inTransaction,
                dto = property,
                sheetId = sheetId,
                bonusTypeLinks = typesForBonuses,
                idMap = bonusTypesMap
            )
        }.toMap().toMutableMap()

        // Templates get a null parent and an empty template map, so one template cannot resolve
        // another during conversion.
        val templates = manager.convertElements(
            inTransaction,
            dto.core.templates.orEmpty(),
            sheetId,
            null,
            mapOf()
        )

        // Templates are looked up by "category/title" in lower case.
        val templatesMap = templates.map { (id, template) ->
            listOfNotNull(
                template.templateCategoryPath?.takeIf { p -> p.isNotBlank() }?.lowercase(),
                template.title.lowercase()
            ).joinToString("/") to id
        }.toMap()

        // The plus-click key is lowercased before lookup. With category "Weapons" and title
        // "Sword", the key is "weapons/sword", which matches "WEAPONS/Sword". A key that matches
        // no template is skipped silently.
        templates.forEach { (id, template) ->
            if (template.plusClickTemplate != null) {
                val templateId = templatesMap[template.plusClickTemplate?.lowercase()]
                if (templateId != null) {
                    inTransaction.update(ElementTable, LongIdEntryKeyMapper(id), LongValueUpdater(templateId))
                }
            }
        }

        // Templates are appended so that the stages below treat them the same as page, main and
        // menu elements.
        val pagesWithElements =
            manager.convertPages(
                inTransaction,
                dto.pages.orEmpty() + dto.ui?.main.orEmpty() + dto.ui?.menu.orEmpty(),
                sheetId,
                templatesMap
            ) + templates

        // Each element property is inserted with its element id and list index, and it replaces
        // any earlier map entry for the same uid.
        pagesWithElements.forEach { (id, element) ->
            element.properties.orEmpty().forEachIndexed { index, propertyDto ->
                properties[propertyDto.uid] = manager.insertProperty(
                    inTransaction,
                    propertyDto,
                    sheetId,
                    id,
                    index,
                    typesForBonuses,
                    bonusTypesMap
                )
            }
        }

        pagesWithElements.forEach { (elementId, element) ->
            element.bonuses.orEmpty().forEach { bonusDto: BonusDto ->
                val propertyId = properties[bonusDto.propertyUid]
                // If valuePropertyUid is absent or unresolved, a bonus row is inserted only when
                // the target resolves and holder's appVersion is below 20, with null counting as
                // 0. Otherwise the value is null.
                val valuePropertyId = bonusDto.valuePropertyUid?.let { properties[it] }
                    ?: if (propertyId != null && (holder.dto.appVersion ?: 0) < 20) {
                        manager.insertBonus(
                            inTransaction,
                            bonusDto,
                            sheetId,
                            elementId,
                            propertyId
                        )
                    } else {
                        null
                    }

                // A bonus with tags but an unknown target continues, with a null propertyId.
                if (propertyId == null && bonusDto.tags.isNullOrEmpty()) return@forEach

                // Without a value property, no bonus row is written and its tags are dropped as
                // well.
                if (valuePropertyId != null) {
                    val bonusId = inTransaction.insertAndGetId(
                        BonusTable, InsertBonusRow(valuePropertyId, propertyId, elementId, bonusTypesMap, bonusDto, properties)
                    )
                    bonusDto.tags?.forEach { tag ->
                        val tagId =
                            manager.getOrInsertId(inTransaction, loaded, sheetId, tag)
                        // Each tag name becomes an id through getOrInsertId and is linked to the
                        // new bonus.
                        inTransaction.insertAndGetId(BonusToTagTable, LinkPairInserter(bonusId, tagId))
                    }
                }
            }

            val primaryBonus = element.primaryPropertyUid?.let { properties[it] }
            val secondaryBonus = element.secondaryPropertyUid?.let { properties[it] }
            val showIn = element.showInAppBarWhenUid?.let { properties[it] }
            // An unknown uid resolves to null. The element row is updated only if at least one of
            // the three ids resolved.
            if (primaryBonus != null || secondaryBonus != null || showIn != null) {
                // This is computed only for appVersion below 20 with a primary property. It reads
                // that property row through IsTrueFlag and falls back to false if no row is
                // returned.
                val showAsValueInTitle = if ((holder.dto.appVersion ?: 0) < 20 && primaryBonus != null) {
                    with(inTransaction) {
                        fetchList(select(PropertyTable).whereSingle(LongIdLinkMapper(primaryBonus)), IsTrueFlag)
                            .firstOrNull()
                    } ?: false
                } else {
                    false
                }
                inTransaction.update(
                    ElementTable, LongIdEntryMapper(elementId), EntryFieldsUpdater(primaryBonus, secondaryBonus, showIn, showAsValueInTitle)
                )
            }

            element.overrides.orEmpty().forEach { propertyOverrideDto ->
                val conditionId = properties[propertyOverrideDto.condition]
                // An override is inserted only when its condition, overrides and value uids all
                // resolve. Any missing one skips it silently.
                if (conditionId != null) {
                    val overridesId = properties[propertyOverrideDto.overrides]
                    if (overridesId != null) {
                        val valueId = properties[propertyOverrideDto.value]
                        if (valueId != null) {
                            inTransaction.insertAndGetId(PropertyOverrideTable, InsertFourValues(conditionId, overridesId, valueId, elementId))
                        }
                    }
                }
            }
        }

        // This list is collected from holder.dto, not dto. It covers core properties, template
        // properties, and element properties across pages, main and menu.
        val nullablePropertiesList =
            (holder.dto.core.properties +
                    holder.dto.core.templates.orEmpty()
                        .flatMap { template -> template.properties.orEmpty() } +
                    holder.dto.pages.orEmpty()
                        .flatMap { page -> page.content }.flatMap { element -> element.properties.orEmpty() } +
                    holder.dto.ui?.main.orEmpty()
                        .flatMap { page -> page.content }.flatMap { element -> element.properties.orEmpty() } +
                    holder.dto.ui?.menu.orEmpty()
                        .flatMap { page -> page.content }.flatMap { element -> element.properties.orEmpty() })
        // The lazy delegate runs BaseRollQuery at most once, and only when something reads
        // d20RollId.
        val d20RollId: Long by lazy {
            BaseRollQuery(inTransaction, sheetId)()
        }
        nullablePropertiesList.forEach { property ->
            val propertyId = properties[property.uid] ?: return@forEach

            // Tags are resolved by name, and each link row also receives the tag and the
            // properties map.
            property.tags.orEmpty().forEach { tag ->
                val tagId = manager.getOrInsertId(inTransaction, loaded, sheetId, tag.name)
                inTransaction.insertAndGetId(PropertyToTagTable, InsertTagValue(tagId, propertyId, tag, properties))
            }

            // rollMode takes precedence over rollAsBonusToD20. The second branch passes a lazy
            // wrapper, so the query is not forced on this line.
            if (property.rollMode != null) {
                inTransaction.update(PropertyTable, LongIdPairMapper(propertyId), UpdatePropertyRoll(properties, property))
            } else if (property.rollAsBonusToD20 == true) {
                inTransaction.update(PropertyTable, LongColumnOf(propertyId), RollUpdater(lazy { d20RollId }))
            }
            val counterMaxProperty = property.counterMaxProperty
            val visibleWhenProperty = property.visibleWhenProperty
            // The update is skipped when the property has neither a counter-max link nor a
            // visible-when link.
            if (counterMaxProperty == null && visibleWhenProperty == null) return@forEach
            inTransaction.update(PropertyTable, CapturedLongLinkMapper(propertyId), TagIdUpdater(counterMaxProperty, properties, visibleWhenProperty))
        }

        (holder.dto.core.templates.orEmpty() + holder.dto.pages.orEmpty().flatMap { it.content })
            .mapNotNull { element ->
                element.primaryPropertyUid?.takeIf { element.clickStrategy == "property_editor" }
                    ?: element.secondaryPropertyUid?.takeIf { element.clickStrategy == "secondary_editor" }
            }
            .forEach { uid ->
                val propertyId = properties[uid]
                // The uids come from templates and page elements only, not main or menu.
                // property_editor selects the primary uid and secondary_editor the secondary uid.
                // Only uids that resolve get BaseRollUpdater.
                if (propertyId != null) {
                    inTransaction.update(PropertyTable, NullableLongColumn(propertyId), BaseRollUpdater)
                }
            }
        // The raw sheet row id is wrapped as the result.
        return Id(sheetId)
    }
}
