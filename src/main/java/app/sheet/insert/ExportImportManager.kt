/*
 * Converts a sheet between its JSON DTO model and the database tables, in both directions. Writing
 * goes through writeToDb. It opens a transaction and may return an existing sheet of the same
 * name. Otherwise it hands the DTO to SheetInsertTransaction together with this manager, whose
 * internal helpers each insert one kind of row and take the Database explicitly. Reading goes
 * through readFromDb, which builds the lookup maps (tags, property strings, bonus types, page
 * tags, element strings) once and reuses them in getElements for the root elements and for every
 * page. The nested private classes are small function objects that the query DSL calls to set
 * columns, build conditions or map rows.
 */
package app.sheet.insert

import app.elements.ElementClickStrategy
import app.elements.ElementUiMode
import app.expression.CalculatorFormula
import app.features.id.Id
import app.pages.PagesRepository
import app.elements.DisplayStyle
import app.property.ExtremeMode
import app.property.OverrideSelection
import app.schema.BonusTable
import app.schema.BonusTable.INSTANCE as BonusTable
import app.schema.BonusToTagTable.INSTANCE as BonusToTagTable
import app.schema.BonusTypeLinkTable
import app.schema.BonusTypeLinkTable.INSTANCE as BonusTypeLinkTable
import app.schema.BonusTypeTable
import app.schema.BonusTypeTable.INSTANCE as BonusTypeTable
import app.schema.ElementTable
import app.schema.ElementTable.INSTANCE as ElementTable
import app.schema.PageTable
import app.schema.PageTable.INSTANCE as PageTable
import app.schema.PropertyOverrideTable
import app.schema.PropertyOverrideTable.INSTANCE as PropertyOverrideTable
import app.schema.PropertyTable
import app.schema.PropertyTable.INSTANCE as PropertyTable
import app.schema.PropertyTagTable
import app.schema.PropertyTagTable.INSTANCE as PropertyTagTable
import app.schema.PropertyToTagTable.INSTANCE as PropertyToTagTable
import app.schema.SheetTable
import app.util.AppDispatchers
import app.db.runOnIo
import co.touchlab.kermit.Logger
import com.talrera.charactersheet.features.json.dto.BonusDto
import com.talrera.charactersheet.features.json.dto.CoreDto
import com.talrera.charactersheet.features.json.dto.ElementDto
import com.talrera.charactersheet.features.json.dto.OverrideDto
import com.talrera.charactersheet.features.json.dto.PageDto
import com.talrera.charactersheet.features.json.dto.PropertyDto
import com.talrera.charactersheet.features.json.dto.SheetDto
import com.talrera.charactersheet.features.json.dto.TagDto
import condition.Condition
import conditions.eq
import conditions.eqColumn
import database.schema.Database
import kotlinx.coroutines.withContext
import app.data.DataChangeListener
import insert.InsertScope
import query.join
import query.joinPair
import query.joinTriple
import query.leftJoinTriple
import query.orderBy
import query.whereSingle
import query.wherePair
import query.whereTriple
import read.ReadScope
import sql.condition.eqString
import util.UidFactory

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
    internal fun pageTypeOf(value: Long?): ExtremeMode =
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
        // The row is written first because its generated id is the owner of the bonus type links
        // and the target of the counter maximum update below. Without pageId or idx, the parent
        // and order columns get null.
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
            // Explicit bonusTypes take precedence. Only when they are null does
            // forBonusesOfSameType apply, paired with every bonus type name listed for this
            // property's uid in bonusTypeLinks. For example, the list ["armor","shield"] with
            // "use_all" gives two links with the same strategy. Names that idMap does not know are
            // skipped, and a missing list gives no links.
            bonusTypeLinks[dto.uid]?.associateWith { dto.forBonusesOfSameType }
        })
            ?: emptyMap()).forEach { entry ->
            entry.key.let { idMap[it] }?.let { btId ->
                db.insert(
                    BonusTypeLinkTable,
                    BonusLinkRowInserter(
                        pid,
                        btId,
                        entry.value
                    )
                )
            }
        }


        // Only properties with a counter value get a maximum. For them PropertyRowInserter stored
        // the counter value in the formula column, so here dto.formula describes the maximum.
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
        // The formula counts as a plain reference only when it names exactly one variable and also
        // parses to exactly one part. A formula with one variable but several parsed parts, or
        // with no variable, ends up with a null reference.
        val variables = CalculatorFormula.findReferences(dto.formula)
        val newReference = if (variables.count() == 1) {
            // The parse result is used only to count its parts, so an empty variable map is enough
            // here.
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
            // The maximum becomes its own property row on the same sheet and page, built by
            // InsertPropertyAction from the same DTO. Its id is then written into the owning row
            // by the update below. That update needs pid to exist, so insertProperty calls this
            // only after its own insert.
            val counterMaxId = db.insert(
                PropertyTable,
                InsertPropertyAction(
                    dto,
                    sheetId,
                    pageId
                )
            )
            db.update(
                PropertyTable,
                IdConditionBuilder(pid),
                UpdateSetterAction(counterMaxId)
            )
        } else {
            // This sets the reference on the caller's DTO. The property row was already inserted
            // before this point, so only code that reads the DTO afterwards sees the value.
            dto.counterMaxProperty = newReference
        }
    }

    /**
     * Persists a [BonusDto] into the database, reusing values read from the owner property row.
     */
    internal fun insertBonus(db: Database, dto: BonusDto, sheetId: Long, pageId: Long, ownerId: Long): Long {
        // PropertyNameSelector reads the owner's name and its nullable supportFraction, which are
        // destructured here as formula and mode. When ownerId matches no row, the pair falls back
        // to a null name and 0.
        val (formula, mode) = db.fetchList(
            db.select(PropertyTable)
                .whereSingle(PropertyIdCondition(ownerId)),
            selector = PropertyNameSelector
        ).firstOrNull() ?: Pair(null, 0L)
        // The bonus becomes a new property row whose name is built from the owner's name and whose
        // fraction setting is copied from the owner. pageId goes into its defaulted ref column.
        // ownerId is only read from, never linked, and the new row id is returned.
        return db.insert(
            PropertyTable,
            BonusPropertyRowInserter(formula, sheetId, mode, pageId, dto)
        )
    }

    /**
     * Returns the id of the tag [name], inserting it and caching it in [tagsMap] when it is not known yet.
     */
    internal fun getOrInsertId(
        db: Database,
        tagsMap: MutableMap<String, Long>,
        sheetId: Long,
        name: String
    ): Long {
        // tagsMap acts as a cache across calls, so the same map must be passed for every call of
        // one import. Lookup is by exact string, so names that differ only in case get separate
        // tag rows.
        return tagsMap[name] ?: run {
            val tagId = db.insert(
                PropertyTagTable,
                TagRowInserter(
                    name,
                    sheetId
                )
            )
            // Storing the new id before returning makes a later call with the same name reuse this
            // row instead of inserting a duplicate.
            tagsMap[name] = tagId
            return@run tagId
        }
    }

    /**
     * Reads a sheet and all related metadata from persistent storage.
     */
    suspend fun readFromDb(sheetId: Id): SheetDtoHolder =
        db.runOnIo {
            // first() throws NoSuchElementException when no sheet has this id, so the read fails
            // before any other query runs.
            val (sheetName, sheetTemplate) = db.fetchList(
                db.select(SheetTable)
                    .whereSingle(EntryIdCondition(sheetId)),
                selector = EntrySelector
            ).first()
            // Tag rows are joined through the link table and grouped by the first value of each
            // pair into lists of TagDto. A key with no rows is absent from the map rather than
            // mapped to an empty list.
            val tags = db.fetchPairs(
                db.select(PropertyTagTable)
                    .joinPair(PropertyToTagTable, TagLinkKeyMapper)
                    .leftJoinTriple(PropertyTable, LinkPairKeyMapper),
                selector = TagDtoPairMapper
            ).groupBy { it.first }.map { it.key to it.value.map { p -> p.second } }.toMap()

            // Maps property row ids of this sheet to strings. The map is passed on as
            // propertyNames to resolve references in properties, bonuses and overrides. If a key
            // repeats, toMap keeps the later row.
            val ids = db.fetchList(
                db.select(PropertyTable)
                    .whereSingle(CapturedEntryMapper(sheetId)),
                selector = NameValuePairMapper
            ).toMap()

            // For each property id, builds a map from the first to the second string of each
            // linked bonus type pair. A second link with the same first string overwrites the
            // earlier one.
            val bonusTypes = mutableMapOf<Long, MutableMap<String, String>>()
            for ((propertyId, bonusType) in db.fetchPairs(
                db.select(PropertyTable)
                    .joinPair(BonusTypeLinkTable, PropertyBonusLinkJoin)
                    .joinTriple(BonusTypeTable, BonusTypeJoin)
                    .whereTriple(ElementPropertyCondition(sheetId)),
                selector = LevelRangeMapper
            )) {
                // getOrPut creates the inner map the first time a property id appears.
                bonusTypes.getOrPut(propertyId) { mutableMapOf() }[bonusType.first] = bonusType.second
            }

            // Sheet-level properties use the same PropertyDtoMapper and lookup maps as
            // getElements, so properties read here and inside elements are built the same way.
            val sheetProperties = db.fetchList(
                db.select(PropertyTable)
                    .whereSingle(CapturedLinkMapper(sheetId)),
                selector = PropertyDtoMapper(this@ExportImportManager, bonusTypes, tags, ids)
            )

            // These per-key string lists reach getElements as bonusTargets and are handed to
            // BonusDtoMapper there.
            val pageTags = db.fetchRows(
                db.select(BonusToTagTable)
                    .joinPair(PropertyTagTable, LinkKeyPairMapper)
                    .wherePair(CapturedIdPairMapper(sheetId)),
                selector = LinkTagsPairMapper
            ).groupBy { it.first }.map { it.key to it.value.map { p -> p.second } }.toMap()

            // Maps element ids to strings. The map reaches ElementDtoMapper as templateNames for
            // the root elements and for every page.
            val pagesIds = db.fetchList(
                db.select(ElementTable)
                    .whereSingle(NestedLinkMapper(sheetId)),
                selector = SlugPairMapper
            ).toMap()
            // A null page id selects the sheet's own elements. This is also the only call for
            // which loadElements sets isRoot, which getElements receives as includeUids.
            val elements = loadElements(
                null,
                ids,
                sheetId,
                pagesIds,
                bonusTypes,
                tags,
                pageTags
            )
            // Pages reuse every lookup map built above, so each page adds only its own element
            // queries.
            val pages = getPages(sheetId, ids, pagesIds, bonusTypes, tags, pageTags)

            // Only the values of the element map are exported. The element ids used as keys are
            // dropped, and the order is the map's insertion order.
            var sheetDto = SheetDto(
                CoreDto(sheetProperties, elements.values.toList()),
                pages,
                name = sheetName,
                appVersion = 28,
                fromTemplate = sheetTemplate
            )
            SheetDtoHolder(sheetDto)
        }

    /**
     * Creates a new sheet with a single empty page.
     */
    suspend fun createEmptySheet(forceCreate: Boolean, name: String, asTemplate: Boolean = false): Id {
        // With forceCreate false, an existing sheet with this name is returned and the empty page
        // is never written.
        return writeToDb(
            SheetDtoHolder(
                SheetDto(
                    CoreDto(emptyList()),
                    listOf(
                        PageDto("New Page", null, content = emptyList())
                    ),
                    name = name,
                    fromTemplate = "empty"
                )
            ), forceCreate = forceCreate, name = name, asTemplate = asTemplate
        )
    }

    /**
     * Persists an in-memory sheet model into the database inside a transaction.
     */
    suspend fun writeToDb(
        holder: SheetDtoHolder,
        forceCreate: Boolean = false,
        name: String = holder.dto.name,
        asTemplate: Boolean = false,
        imported: Boolean = false
    ): Id {
        val dto = holder.dto
        Logger.d { "write $name into db" }

        // The name check and all inserts run inside one transaction, whose result is the sheet id
        // returned to the caller.
        val sheetId = db.transaction {

            // Unless forceCreate is set, the first sheet already stored under this exact name is
            // returned and nothing is written. importSheet sets forceCreate, so an import creates
            // a new sheet even when the name exists.
            if (!forceCreate) {
                val oldSheetId =
                    db.fetchList(
                        db.select(SheetTable)
                            .whereSingle { SheetTable.name eqString name },
                        selector = { scope: ReadScope, sheet: SheetTable -> Id(scope.readLong(sheet.id)) }
                    ).firstOrNull()
                if (oldSheetId != null) {
                    return@transaction oldSheetId
                }
            }

            // SheetInsertTransaction receives this manager together with the DTO, holder, name and
            // flags, and its result becomes the new sheet's id.
            SheetInsertTransaction(dto, this@ExportImportManager, holder, name, imported, asTemplate)(db)
        }

        // The listener is notified after the transaction in both branches, including when an
        // existing sheet id was returned without writing.
        onDataChanged.onChanged(SheetTable)
        return sheetId
    }

    /** Writes a sheet read from a file as a new sheet, marked as imported. */
    suspend fun importSheet(unpacked: SheetDtoHolder, asTemplate: Boolean): Id =
        writeToDb(unpacked, forceCreate = true, asTemplate = asTemplate, imported = true)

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
        // isRoot is true only when no page id is given, and getElements receives it as
        // includeUids.
        val isRoot = pageId == null
        return db.runOnIo {
            db.getElements(pageId, sheetId, bonusTypes, tags, ids, pageTags, isRoot, pagesIds)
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
    internal fun convertElements(
        db: Database,
        elements: List<ElementDto>,
        sheetId: Long,
        pageId: Long?,
        tagsMap: Map<String, Long>
    ): List<Pair<Long, ElementDto>> {
        // The list index becomes the element's order key, starting at 0 on every call, so
        // positions restart for each page. An exact key match is tried first, so the alias strings
        // matter only when they match no current key. For example, "header_plus" becomes HEADER,
        // and a null clickStrategy becomes NONE. Each inserted id is returned with its DTO so the
        // caller can pair rows with their source elements.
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
    internal fun convertPages(
        db: Database,
        pages: List<PageDto>,
        sheetId: Long,
        tagsMap: Map<String, Long>
    ): List<Pair<Long, ElementDto>> {
        Logger.d { "inserting pages ${pages.size}" }
        // Each page's index becomes its order key, and its elements are inserted under the new
        // page id. flatMap joins the per-page results in page order.
        return pages.withIndex().flatMap { (idx, pageDto) ->
            val pageId = db.insert(
                PageTable,
                PageRowInserter(
                    pageDto,
                    sheetId,
                    idx
                )
            )
            // The same tagsMap is used for every page and reaches ElementRowInserter as
            // templateIds.
            convertElements(db, pageDto.content, sheetId, pageId, tagsMap)
        }
    }

    companion object


    /**
     * Exports elements with their properties, bonuses and overrides. If elementId (a page id) is
     * non-null, that page's elements are read; otherwise the sheet's templates (no page) are. The
     * result is keyed by element id and follows element position order.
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
        // Properties of the selected elements are read in orderKey order and grouped by element
        // row id. groupBy keeps the encounter order, so each element's list follows the stored
        // property order.
        val properties = from(PropertyTable)
            .join(ElementTable, CharacterIdCondition)
            .wherePair(ElementIdFilterCondition(elementId, sheetId))
            .orderBy { p, _ -> p.orderKey }
            .into { p, e -> getLong(e.idColumn()) to PropertyDtoMapper(this@ExportImportManager, propertyValues, propertyTags, propertyNames)(this, p) }
            .groupBy({ it.first }, { it.second })

        // The bonus type join is a left join, so bonuses without a bonus type are still read. Rows
        // for which BonusDtoMapper returns null are dropped before grouping by element id.
        val bonuses = from(BonusTable)
            .join(ElementTable, ColumnEqualsIdCondition)
            .leftJoinTriple(BonusTypeTable, ColumnEqualsRelationCondition)
            .whereTriple(ElementRelationCondition(elementId, sheetId))
            .into(mapper = BonusDtoMapper(propertyNames, bonusTargets))
            .filterNotNull()
            .groupBy({ it.first }, { it.second })

        // IdMatchCondition gets only the sheet id, so every call reads the sheet's override rows
        // regardless of page. Grouping by element id then lets each element's overrides be looked
        // up by its id.
        val overrides = from(PropertyOverrideTable)
            .join(ElementTable, OwnerIdCondition)
            .wherePair(IdMatchCondition(sheetId))
            .into(mapper = OverrideMapper(propertyNames))
            .filterNotNull()
            .groupBy({ it.first }, { it.second })

        // Elements are read in orderKey order. toMap builds a LinkedHashMap, which keeps that
        // order, so the result follows element positions. ElementDtoMapper receives the three
        // grouped maps along with the lookup maps.
        return from(ElementTable)
            .whereSingle(ElementFilterCondition(elementId, sheetId))
            .orderBy { it.orderKeyColumn() }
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
        Function3<ReadScope, PropertyOverrideTable, ElementTable, Pair<Long, OverrideDto>?> {
        /**
         * Each of the three reference columns is resolved through the id-to-name map. A reference
         * missing from the map yields null.
         */
        override fun invoke(into: ReadScope, o: PropertyOverrideTable, e: ElementTable): Pair<Long, OverrideDto>? {
            val activeWhen = names[into.getReference(o.activeWhenColumn)]
            val owner = names[into.getReference(o.overridePropertyColumn)]
            val replaceWith = names[into.getReference(o.replaceWithColumn)]
            // The element's id keys the result so getElements can group overrides per element.
            val elementId = into.getLong(e.idColumn())
            return if (activeWhen != null && owner != null && replaceWith != null) elementId to OverrideDto(
                activeWhen,
                owner,
                replaceWith
            ) else null
        }
    }

    /**
     * Writes one tag row owned by the sheet id.
     */
    private class TagRowInserter(private val name: String, private val id: Long) :
        Function2<InsertScope, PropertyTagTable, Unit> {
        override fun invoke(insert: InsertScope, it: PropertyTagTable) {
            insert.setText(it.nameColumn, name)
            insert.setLong(it.ownerColumn, id)
        }
    }

    /**
     * Writes one element row. parentId is the page id, or null for sheet-level elements, and
     * position is the list index. type and layout were already resolved by convertElements and are
     * stored by their code values. plusClickTemplate is lowercased before lookup, so only
     * lowercase keys in templateIds can match. A null or unknown template stores null.
     */
    private class ElementRowInserter(
        private val parentId: Long?,
        private val sheetId: Long,
        private val element: ElementDto,
        private val position: Int,
        private val type: ElementUiMode,
        private val layout: ElementClickStrategy,
        private val templateIds: Map<String, Long>
    ) : Function2<InsertScope, ElementTable, Unit> {
        override fun invoke(insert: InsertScope, it: ElementTable) {
            insert.setNullableLong(it.templateColumn(), parentId)
            insert.setLong(it.elementIdColumn(), sheetId)
            insert.setNullableText(it.descriptionColumn(), element.description)
            insert.setNullableText(it.shortInfoColumn(), element.shortInfo)
            // Description, header plus and primary-as-header store 1 only for an explicit true.
            // Null and false both store 0.
            insert.setNullableLong(it.showDescriptionOnPageColumn(), if (element.showDescriptionOnPage == true) 1L else 0L)
            // Properties and bonuses are shown unless explicitly disabled.
            insert.setNullableLong(it.showPropertiesOnPageColumn(), if (element.showPropertiesOnPage != false) 1L else 0L)
            insert.setNullableLong(it.showBonusesOnPageColumn(), if (element.showBonusesOnPage != false) 1L else 0L)
            insert.setNullableText(it.templateCategoryPathColumn(), element.templateCategoryPath)
            insert.setInt(it.orderKeyColumn(), position)
            insert.setText(it.titleColumnKey(), element.title)
            insert.setLong(it.uiModeColumn(), type.code)
            insert.setNullableLong(it.alwaysShowPlusColumn(), if (element.showHeaderPlus == true) 1L else 0L)
            insert.setNullableLong(it.clickStrategyColumn(), layout.code)
            insert.setNullableText(it.plusStrategyCategoryColumn(), element.plusClickCategory)
            // Template names are matched case-insensitively.
            insert.setNullableLong(
                it.plusStrategyTemplateColumn(),
                element.plusClickTemplate?.lowercase()?.let { templateIds[it] }
            )
            insert.setNullableLong(it.primaryAsHeaderColumn(), if (element.primaryPropertyAsHeader == true) 1L else 0L)
        }
    }

    /**
     * Writes one page row. parentId is the sheet id passed by convertPages, and order is the
     * page's index in the DTO list.
     */
    private class PageRowInserter(
        private val page: PageDto,
        private val parentId: Long,
        private val order: Int
    ) : Function2<InsertScope, PageTable, Unit> {
        override fun invoke(insert: InsertScope, it: PageTable) {
            insert.setText(it.nameColumn(), page.name)
            insert.setNullableText(it.iconColumn(), page.icon)
            insert.setLong(it.pageIdColumn(), parentId)
            insert.setInt(it.orderKeyColumn(), order)
            // Imported pages are of the plain page type.
            insert.setLong(it.typeColumn(), 0L)
        }
    }

    /**
     * Writes one property-to-bonus-type link. The property id goes into bonusTypeIdColumn, which
     * is the column PropertyBonusLinkJoin compares with the property id when reading back.
     */
    private class BonusLinkRowInserter(
        private val propertyId: Long,
        private val bonusTypeId: Long,
        private val strategy: String?
    ) : Function2<InsertScope, BonusTypeLinkTable, Unit> {
        override fun invoke(insert: InsertScope, it: BonusTypeLinkTable) {
            insert.setLong(it.bonusTypeIdColumn(), propertyId)
            insert.setLong(it.bonusTypeColumn(), bonusTypeId)
            // The strategy is stored by enum ordinal, so reordering OverrideSelection changes the
            // meaning of stored rows. A null or unrecognised string falls back to USE_GREATEST.
            insert.setInt(
                it.onMatchingBonusType(),
                when (strategy) {
                    "use_lowest" -> OverrideSelection.USE_LOWEST
                    "use_all" -> OverrideSelection.USE_ALL
                    else -> OverrideSelection.USE_GREATEST
                }.ordinal
            )
        }
    }

    /**
     * Writes the main property row. elementId receives the sheet id from insertProperty and goes
     * into referenceColumn, the column ElementPropertyCondition filters on. parentId holds the
     * page id or null.
     */
    private class PropertyRowInserter(
        private val parentId: Long?,
        private val property: PropertyDto,
        private val elementId: Long,
        private val position: Int?
    ) : Function2<InsertScope, PropertyTable, Unit> {
        override fun invoke(insert: InsertScope, it: PropertyTable) {
            insert.setNullableLong(it.defaultedRefColumn, parentId)
            insert.setText(it.nameColumn, property.name)
            insert.setLong(it.referenceColumn, elementId)
            // Stored as an ExtremeMode ordinal. A null or unrecognised string stores null here,
            // whereas uiMode below falls back to NORMAL.
            insert.setNullableInt(
                it.counterDefaultValue,
                when (property.counterDefaultValue) {
                    "none" -> ExtremeMode.NONE.ordinal
                    "min" -> ExtremeMode.MIN.ordinal
                    "max" -> ExtremeMode.MAX.ordinal
                    else -> null
                }
            )
            // Stored by DisplayStyle ordinal, so reordering DisplayStyle changes the meaning of
            // stored rows. Null or unknown strings become NORMAL.
            insert.setNullableInt(
                it.uiMode,
                when (property.uiMode) {
                    "dots" -> DisplayStyle.DOTS
                    "with_sign" -> DisplayStyle.WITH_SIGN
                    else -> DisplayStyle.NORMAL
                }.ordinal
            )
            insert.setNullableText(it.uid, property.uid)
            // Each flag stores 1 only for an explicit true. Null and false both store 0.
            insert.setNullableLong(it.showCounterOverflowError, if (property.showCounterOverflowError == true) 1L else 0L)
            insert.setNullableLong(it.supportFraction, if (property.supportFraction == true) 1L else 0L)
            insert.setNullableLong(it.customization, if (property.customization == true) 1L else 0L)
            insert.setNullableLong(it.supportReroll, if (property.supportReroll == true) 1L else 0L)
            insert.setNullableLong(it.supportRollEdit, if (property.supportRollEdit == true) 1L else 0L)
            // A property with a counter value always allows incrementing.
            insert.setNullableLong(
                it.counterAllowIncrement,
                if (property.allowIncrementCounter == true || property.counterValue != null) 1L else 0L
            )
            insert.setNullableLong(it.explodingDice, if (property.explodingDice == true) 1L else 0L)
            // orderKey stays null when insertProperty was called without idx.
            insert.setNullableInt(it.orderKey, position)
            // A counter value takes precedence over the formula. For example, a counter value of 3
            // with formula "dex" stores "3", and insertProperty then passes the formula to
            // applyCounterMax as the maximum.
            insert.setNullableText(it.formulaText, property.counterValue?.toString() ?: property.formula)
            insert.setNullableLong(it.preferCalculator, if (property.calculatorOnClick == true) 1L else 0L)
        }
    }

    private class PropertyIdCondition(private val id: Long) : Function1<PropertyTable, Condition> {
        override fun invoke(it: PropertyTable): Condition = it.idColumn() eq id
    }

    /**
     * Reads a property's name and its nullable supportFraction value. insertBonus uses the name to
     * build the bonus row's name and copies the fraction value.
     */
    private object PropertyNameSelector : Function2<ReadScope, PropertyTable, Pair<String, Long?>> {
        override fun invoke(into: ReadScope, it: PropertyTable): Pair<String, Long?> =
            into.getText(it.nameColumn) to into.getNullableLong(it.supportFraction)
    }

    // Inserts a property that carries a bonus to the named target.
    private class BonusPropertyRowInserter(
        private val targetName: String?,
        private val elementId: Long,
        private val supportFraction: Long?,
        private val parentId: Long,
        private val bonus: BonusDto
    ) : Function2<InsertScope, PropertyTable, Unit> {
        /**
         * Each call creates a new uid with UidFactory rather than taking one from the DTO.
         */
        override fun invoke(insert: InsertScope, it: PropertyTable) {
            insert.setNullableText(it.uid, UidFactory.create())
            insert.setText(it.nameColumn, "Bonus to $targetName")
            insert.setLong(it.referenceColumn, elementId)
            insert.setNullableLong(it.supportFraction, supportFraction)
            insert.setNullableLong(it.defaultedRefColumn, parentId)
            // customization is set to 1 for every bonus row, and a null bonus formula is stored as
            // an empty string.
            insert.setNullableLong(it.customization, 1L)
            insert.setNullableText(it.formulaText, bonus.formula ?: "")
        }
    }

    private class EntryIdCondition(private val id: Id) : Function1<SheetTable, Condition> {
        override fun invoke(it: SheetTable): Condition = it.idColumn() eq id.value
    }

    /**
     * The template name is nullable, so a sheet row without one yields null as the second value.
     */
    private object EntrySelector : Function2<ReadScope, SheetTable, Pair<String, String?>> {
        override fun invoke(into: ReadScope, it: SheetTable): Pair<String, String?> =
            into.getText(it.name) to into.getNullableText(it.createdFromTemplate)
    }

    /**
     * Joins each property to the link rows whose bonusTypeIdColumn holds that property's id,
     * matching how BonusLinkRowInserter writes them.
     */
    private object PropertyBonusLinkJoin : Function2<PropertyTable, BonusTypeLinkTable, Condition> {
        override fun invoke(p: PropertyTable, b: BonusTypeLinkTable): Condition =
            p.idColumn() eqColumn b.bonusTypeIdColumn()
    }

    /**
     * The property table is not used here; only the link's bonus type column and the bonus type's
     * id are compared.
     */
    private object BonusTypeJoin : Function3<PropertyTable, BonusTypeLinkTable, BonusTypeTable, Condition> {
        override fun invoke(property: PropertyTable, t: BonusTypeLinkTable, b: BonusTypeTable): Condition =
            t.bonusTypeColumn() eqColumn b.idColumn()
    }

    private class ElementPropertyCondition(private val elementId: Id) :
        Function3<PropertyTable, BonusTypeLinkTable, BonusTypeTable, Condition> {
        /**
         * Only the property's reference column is tested, against the id passed in. readFromDb
         * passes the sheet id, so the result covers every bonus type link of that sheet's
         * properties.
         */
        override fun invoke(p: PropertyTable, link: BonusTypeLinkTable, bonusType: BonusTypeTable): Condition =
            p.referenceColumn eq elementId.value
    }
}
