package app.sheet.insert

import app.elements.ElementClickStrategy
import app.elements.ElementUiMode
import app.expression.CalculatorFormula
import app.features.id.Id
import app.pages.PagesRepository
import app.property.ExtremeMode
import app.schema.BonusToTagTable
import app.schema.BonusTypeLinkTable
import app.schema.BonusTypeTable
import app.schema.ElementTable
import app.schema.PageTable
import app.schema.PropertyTable
import app.schema.PropertyTagTable
import app.schema.PropertyToTagTable
import app.schema.SheetTable
import app.util.AppDispatchers
import app.db.runOnIo
import app.logging.AppLogger
import com.talrera.charactersheet.features.json.dto.BonusDto
import com.talrera.charactersheet.features.json.dto.CoreDto
import com.talrera.charactersheet.features.json.dto.ElementDto
import com.talrera.charactersheet.features.json.dto.PageDto
import com.talrera.charactersheet.features.json.dto.PropertyDto
import com.talrera.charactersheet.features.json.dto.SheetDto
import com.talrera.charactersheet.features.json.dto.TagDto
import database.schema.Database
import kotlinx.coroutines.withContext
import app.data.DataChangeListener
import query.joinPair
import query.joinTriple
import query.leftJoinTriple
import query.whereSingle
import query.wherePair
import query.whereTriple

/**
 * Imports and exports sheet data, converting between the JSON DTOs and the database.
 */
class ExportImportManager(
    private val db: Database,
    private val pagesRepository: PagesRepository,
    private val onDataChanged: DataChangeListener
) {

    /**
     * Maps a stored ordinal to an [ExtremeMode], falling back to [ExtremeMode.MAX].
     */
    private fun extremeMode(value: Long?): ExtremeMode =
        value?.let { ordinal -> ExtremeMode.values().firstOrNull { it.ordinal == ordinal.toInt() } }
            ?: ExtremeMode.MAX

    /**
     * Inserts a property into the database together with its bonus type links and counter maximum.
     */
    internal fun insertProperty(
        db: Database,
        dto: PropertyDto,
        sheetId: Long,
        pageId: Long? = null,
        idx: Int? = null,
        bonusTypeLinks: Map<String, List<String>>,
        idMap: Map<String, Long>
    ): Long {
        val pid = db.insert(
            PropertyTable,
            PropertyRowInserter(
                pageId,
                dto,
                sheetId,
                idx
            )
        )

        ((dto.bonusTypes ?: dto.forBonusesOfSameType?.let {
            // Without an explicit bonusTypes map, each uid collected in bonusTypeLinks is linked
            // with the forBonusesOfSameType value as its mode.
            bonusTypeLinks[dto.uid]?.associateWith { dto.forBonusesOfSameType }
        })
            ?: emptyMap()).forEach { entry ->
            entry.key.let { idMap[it] }?.let { btId ->
                db.insert(
                    BonusTypeLinkTable,
                    BonusModeInserter(
                        pid,
                        btId,
                        entry.value
                    )
                )
            }
        }


        // The counter maximum is stored only for properties that carry a counter value. Otherwise
        // no extra row or reference is created.
        dto.counterValue?.let {
            applyCounterMax(
                db,
                dto,
                sheetId,
                pageId,
                pid
            )
        }

        return pid
    }

    /**
     * Stores the counter maximum of a property.
     *
     * A formula that is a single property reference is kept as [PropertyDto.counterMaxProperty];
     * any other formula is inserted as a separate property and linked to [pid].
     */
    private fun applyCounterMax(
        db: Database,
        dto: PropertyDto,
        sheetId: Long,
        pageId: Long?,
        pid: Long
    ) {
        // A direct reference needs exactly one property name and exactly one parsed part. A
        // formula naming one property plus other parts still gets its own property row.
        val variables = CalculatorFormula.extractPropertyNames(dto.formula)
        val newReference = if (variables.count() == 1) {
            val parsed = CalculatorFormula.parse(dto.formula, emptyMap())
            if (parsed.parts.count() == 1) {
                variables.first()
            } else {
                null
            }
        } else {
            null
        }
        if (newReference == null) {
            val counterMaxId = db.insert(
                PropertyTable,
                InsertPropertyAction(
                    dto,
                    sheetId,
                    pageId
                )
            )
            // The owner row is pointed at the new row afterwards, because the new row's id exists
            // only after its insert.
            db.update(
                PropertyTable,
                IdConditionBuilder(pid),
                UpdateSetterAction(counterMaxId)
            )
        } else {
            // This changes the caller's DTO object. The property row was already inserted before
            // this call.
            dto.counterMaxProperty = newReference
        }
    }

    /**
     * Persists a [BonusDto] into the database, reusing values read from the owner property row.
     */
    private fun insertBonus(db: Database, dto: BonusDto, sheetId: Long, pageId: Long, ownerId: Long): Long {
        // If the owner row is missing, the bonus gets a null formula and mode 0.
        val (formula, mode) = db.fetchList(
            db.select(PropertyTable)
                .whereSingle { PropertyKeySelector(ownerId) },
            selector = PropertyNameSelector
        ).firstOrNull() ?: Pair(null, 0L)
        return db.insert(
            PropertyTable,
            BonusRowInserter(formula, sheetId, mode, pageId, dto)
        )
    }

    /**
     * Returns the id of the tag [name], inserting it and caching it in [tagsMap] when it is not known yet.
     */
    private fun getOrInsertId(
        db: Database,
        tagsMap: MutableMap<String, Long>,
        sheetId: Long,
        name: String
    ): Long {
        // tagsMap is shared across all elements and pages of one write, so each tag name is
        // inserted at most once per sheet.
        return tagsMap[name] ?: run {
            val tagId = db.insert(
                PropertyTagTable,
                TagRowInserter(
                    name,
                    sheetId
                )
            )
            tagsMap[name] = tagId
            return@run tagId
        }
    }

    /**
     * Reads a sheet and all related metadata from persistent storage.
     */
    suspend fun readFromDb(sheetId: Id): SheetDtoHolder =
        withContext(AppDispatchers.instance.mainDispatcher) {
            // first() throws when no sheet row matches sheetId.
            val (sheetName, sheetTemplate) = db.fetchList(
                db.select(SheetTable)
                    .whereSingle { ElementKeySelector(sheetId) },
                selector = NameAndTextSelector
            ).first()
            val tags = db.fetchPairs(
                db.select(PropertyTagTable)
                    .joinPair(PropertyToTagTable) { TagLinkKeyMapper }
                    .leftJoinTriple(PropertyTable) { LinkPairKeyMapper },
                selector = TagDtoPairMapper
            ).groupBy { it.first }.map { it.key to it.value.map { p -> p.second } }.toMap()

            // Row ids are mapped to uids so stored id references can be written back as uids.
            val ids = db.fetchList(
                db.select(PropertyTable)
                    .whereSingle { SheetPropertiesCondition(sheetId) },
                selector = PropertyUidPairMapper
            ).toMap()

            val bonusTypes = mutableMapOf<Long, MutableMap<String, String>>()
            for ((propertyId, bonusType) in db.fetchPairs(
                db.select(PropertyTable)
                    .joinPair(BonusTypeLinkTable) { BonusLinkKeyMapper }
                    .joinTriple(BonusTypeTable) { BonusTypeKeyMapper }
                    .whereTriple { SheetBonusCondition(sheetId) },
                selector = BonusTypePairMapper
            )) {
                // Each property gets one entry per bonus type key. A repeated key keeps the last
                // pair read.
                bonusTypes.getOrPut(propertyId) { mutableMapOf() }[bonusType.first] = bonusType.second
            }

            val sheetProperties = db.fetchList(
                db.select(PropertyTable)
                    .whereSingle { CapturedLinkMapper(sheetId) },
                selector = PropertyDtoMapper(this@ExportImportManager, bonusTypes, tags, ids)
            )

            val pageTags = db.fetchRows(
                db.select(BonusToTagTable)
                    .joinPair(PropertyTagTable) { LinkKeyPairMapper }
                    .wherePair { CapturedIdPairMapper(sheetId) },
                selector = LinkTagsPairMapper
            ).groupBy { it.first }.map { it.key to it.value.map { p -> p.second } }.toMap()

            val pagesIds = db.fetchList(
                db.select(ElementTable)
                    .whereSingle { NestedLinkMapper(sheetId) },
                selector = SlugPairMapper
            ).toMap()
            val elements = loadElements(
                null,
                ids,
                sheetId,
                pagesIds,
                bonusTypes,
                tags,
                pageTags
            )
            val pages = getPages(sheetId, ids, pagesIds, bonusTypes, tags, pageTags)

            // The written format version is fixed here and does not depend on the sheet.
            var sheetDto = SheetDto(
                CoreDto(sheetProperties, elements.values.toList()),
                pages,
                name = sheetName,
                version = 28,
                template = sheetTemplate
            )
            SheetDtoHolder(sheetDto)
        }

    /**
     * Creates a new sheet with a single empty page.
     */
    suspend fun createEmptySheet(forceCreate: Boolean, name: String): Id {
        // With forceCreate false, an existing sheet of this name is returned unchanged instead of
        // a new empty one.
        return writeToDb(
            SheetDtoHolder(
                SheetDto(
                    CoreDto(emptyList()),
                    listOf(
                        PageDto("New Page", null, content = emptyList())
                    ),
                    name = name,
                    template = "empty"
                )
            ), forceCreate = forceCreate, name = name
        )
    }

    /**
     * Persists an in-memory sheet model into the database inside a transaction.
     */
    suspend fun writeToDb(
        holder: SheetDtoHolder,
        forceCreate: Boolean = false,
        name: String = holder.dto.name
    ): Id {
        val dto = holder.dto
        AppLogger.instance.d { "write $name into db" }

        val sheetId = db.transaction {

            // Unless forced, a sheet with the same name is reused. Its id is returned and nothing
            // is inserted for this DTO.
            if (!forceCreate) {
                val oldSheetId =
                    db.fetchList(
                        db.select(SheetTable)
                            .whereSingle { SimpleValueMapper(name) },
                        selector = SingleIdSelector
                    ).firstOrNull()
                if (oldSheetId != null) {
                    return@transaction oldSheetId
                }
            }

            val sheetId = db.insert(
                SheetTable,
                SheetNameTemplateInserter(name, dto.template)
            )

            val idMap = mutableMapOf<String, Long>()
            val tagsMap = mutableMapOf<String, Long>()
            val bonusTypeLinks = mutableMapOf<String, MutableList<String>>()
            // This pre-pass runs before any insert so the whole core list is searched. A property
            // is also collected for itself when its own bonusType equals its forBonusesOfSameType.
            dto.core.properties.forEach { property ->
                property.forBonusesOfSameType?.let { first ->
                    bonusTypeLinks.getOrPut(
                        property.uid
                    ) { mutableListOf() }
                        .addAll(dto.core.properties.filter { it.bonusType == first }.map { it.uid })
                }
            }
            // Core properties are inserted in list order and idMap grows as they go. Element
            // properties below are inserted only after every core uid has an id.
            dto.core.properties.forEach { property ->
                idMap[property.uid] = insertProperty(
                    db,
                    property,
                    sheetId,
                    bonusTypeLinks = bonusTypeLinks,
                    idMap = idMap
                )
            }

            (convertElements(db, dto.core.elements, sheetId, null, tagsMap) +
                insertPages(db, dto.pages, sheetId, tagsMap)).forEach { (elementId, element) ->
                element.content?.forEachIndexed { propertyIdx, property ->
                    insertProperty(db, property, sheetId, elementId, propertyIdx, bonusTypeLinks, idMap)
                }
            }

            Id(sheetId)
        }

        // This runs after the transaction on both paths, including when an existing sheet id was
        // returned.
        onDataChanged.onChanged(SheetTable)
        return sheetId
    }

    /**
     * Reads the elements of a page, or the sheet's own elements when [pageId] is null.
     */
    private suspend fun loadElements(
        pageId: Id?,
        ids: Map<Long, String>,
        sheetId: Id,
        pagesIds: Map<Id, String>,
        bonusTypes: Map<Long, Map<String, String>>,
        tags: Map<Long, List<TagDto>>,
        pageTags: Map<Long, List<String>>,
    ): Map<Id, ElementDto> {
        // A null pageId selects the sheet's own elements rather than those of a page.
        val isRoot = pageId == null
        return db.runOnIo {
            db.fetchList(
                db.select(ElementTable)
                    .whereSingle { ElementOwnerKeySelector(sheetId, pageId, isRoot) },
                selector = ElementRowMapper(this@ExportImportManager, ids, pagesIds, bonusTypes, tags, pageTags)
            ).toMap()
        }
    }

    /**
     * Reads all pages associated with the sheet including nested elements.
     */
    private suspend fun getPages(
        sheetId: Id,
        ids: Map<Long, String>,
        pagesIds: Map<Id, String>,
        bonusTypes: Map<Long, Map<String, String>>,
        tags: Map<Long, List<TagDto>>,
        pageTags: Map<Long, List<String>>
    ): List<PageDto> = pagesRepository.getPages(sheetId).map { page ->
        PageDto(
            page.title,
            page.icon.name,
            loadElements(
                page.id,
                ids,
                sheetId,
                pagesIds,
                bonusTypes,
                tags,
                pageTags
            ).values.toList()
        )
    }

    /**
     * Inserts the given elements and returns each inserted id paired with its DTO.
     *
     * UI modes and click strategies that match no known key fall back to their aliases or defaults.
     */
    private fun convertElements(
        db: Database,
        elements: List<ElementDto>,
        sheetId: Long,
        pageId: Long?,
        tagsMap: MutableMap<String, Long>
    ): List<Pair<Long, ElementDto>> {
        // The list index becomes the stored position. On import, unknown UI modes become ROW and
        // unknown click strategies become NONE.
        return elements.mapIndexed { idx, element ->
            Pair(
                db.insert(
                    ElementTable,
                    ElementRowInserter(
                        pageId,
                        sheetId,
                        element,
                        idx,
                        ElementUiMode.entries.firstOrNull { it.key == element.uiMode }
                            ?: when (element.uiMode) {
                                "short_row" -> ElementUiMode.SHORT_ROW
                                "header", "header_dots", "header_plus" -> ElementUiMode.HEADER
                                "shield" -> ElementUiMode.SHIELD
                                "small_shield" -> ElementUiMode.SMALL_SHIELD
                                else -> ElementUiMode.ROW
                            },
                        ElementClickStrategy.entries.firstOrNull { it.key == element.clickStrategy }
                            ?: when (element.clickStrategy) {
                                "secondary_details", "secondary_editor" -> ElementClickStrategy.SECONDARY_PROPERTY
                                "property_editor", "property_details" -> ElementClickStrategy.PRIMARY_PROPERTY
                                else -> ElementClickStrategy.NONE
                            },
                        tagsMap
                    )
                ), element
            )
        }
    }

    /**
     * Inserts the pages and their elements, returning the inserted elements paired with their DTOs.
     */
    private fun insertPages(
        db: Database,
        pages: List<PageDto>,
        sheetId: Long,
        tagsMap: MutableMap<String, Long>
    ): List<Pair<Long, ElementDto>> {
        AppLogger.instance.d { "inserting pages ${pages.size}" }
        // Page order is the list index. The elements of all pages are returned as one flat list
        // for the property inserts.
        return pages.withIndex().flatMap { (idx, pageDto) ->
            val pageId = db.insert(
                PageTable,
                PageRowInserter(
                    pageDto,
                    sheetId,
                    idx
                )
            )
            // Element positions restart at 0 on each page.
            convertElements(db, pageDto.content, sheetId, pageId, tagsMap)
        }
    }

    companion object

}
