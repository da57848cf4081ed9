package app.elements

import analytics.Analytics
import app.bonuses.Bonus
import app.data.DataChangeListener
import app.db.runOnIo
import app.features.id.Id
import app.property.PropertiesRepository
import app.property.PropertyWithResult
import app.schema.BonusTable
import app.schema.BonusToTagTable
import app.schema.ElementTable
import app.schema.PropertyOverrideTable
import app.schema.PropertyTable
import app.schema.PropertyToTagTable
import database.schema.ColumnDefinition
import database.schema.Database
import java.util.UUID
import query.JoinsKt
import sql.condition.and
import sql.condition.eq
import sql.condition.eqNumber
import sql.condition.greaterOrEqual
import sql.condition.isNotNull
import sql.condition.isNull
import sql.condition.notEquals
import sql.condition.or
import sql.read.ReadScope

/**
 * Elements of a sheet: the rows of its pages and its templates (elements without a page, grouped by
 * category path). Creating from a template copies the template's properties, bonuses, overrides
 * and tags under new ids; a new element stays temporary until it is saved.
 */
class ElementsRepository(
    val database: Database,
    private val propertiesRepository: PropertiesRepository,
    private val premiumAccount: PremiumAccount,
    private val analytics: Analytics,
    private val onDataChanged: DataChangeListener,
) {
    private val elements = ElementTable.INSTANCE

    /** A template's property as copied into a new element. */
    data class TemplateProperty(
        val id: Long,
        val name: String,
        val formula: String,
        val counterAllowIncrement: Long?,
        val counterMax: Long?,
        val uid: String,
        val counterDefaultValue: Long?,
        val uiMode: Long?,
        val rollMode: Long?,
        val rollAsBonusTo: Long?,
        val poolDiceSide: Long?,
        val emptyPoolStrategy: Long?,
        val customization: Long?,
        val showCounterOverflow: Long?,
        val supportFraction: Long?,
        val supportReroll: Long?,
        val supportRollEdit: Long?,
        val explodingDice: Long?,
        val order: Long?,
        val visibleWhenId: Long?,
        val preferCalculator: Long?,
    )

    /** A template's bonus; propertyId is its target. */
    data class TemplateBonus(
        val id: Long,
        val propertyId: Long?,
        val valuePropertyId: Long,
        val typeId: Long?,
        val condition: Long?,
    )

    /** A template's override: its condition, the property it replaces and the replacement. */
    data class TemplateOverride(
        val overrideWhenId: Long?,
        val propertyIdToHide: Long?,
        val propertyId: Long?,
    )

    /** A tag on a property, with the flag it holds under. */
    data class InternalTag(val propertyId: Id, val tagId: Id, val conditionId: Id?)

    /** An element row with the name of its plus template. */
    data class InternalElement(val details: ElementDetails, val name: String, val page: Id?, val sheet: Id, val order: Long)

    // ---- reads

    suspend operator fun get(id: Id): ElementDetails? = database.runOnIo { loadElementStatic(this, id)?.details }

    /** The element's own properties with their values. */
    suspend fun templateProperties(sheetId: Id, elementId: Id): List<PropertyWithResult> =
        propertiesRepository.getElementProperties(sheetId, elementId)

    /** The same as [templateProperties]. */
    suspend fun getTemplateProperties(sheetId: Id, elementId: Id): List<PropertyWithResult> = templateProperties(sheetId, elementId)

    /** The bonuses the element grants. */
    suspend fun elementProperties(sheetId: Id, elementId: Id): List<Bonus> =
        propertiesRepository.getElementBonuses(sheetId, elementId)

    /** The same as [elementProperties]. */
    suspend fun getElementProperties(sheetId: Id, elementId: Id): List<Bonus> = elementProperties(sheetId, elementId)

    /** Templates of the sheet, those under [category] (a "a/b" path) with their path below it. */
    suspend fun searchElements(sheetId: Id, category: String?): List<ElementTemplateShort> =
        database.runOnIo { getTemplates(category, sheetId) }

    /** Whether the sheet has templates to choose from. */
    suspend fun checkElementExists(sheetId: Id): Boolean = database.runOnIo { hasTemplates(sheetId) }

    /** The saved elements of a page in order, each as the item its ui mode shows. */
    suspend fun getElements(sheetId: Id, pageId: Id): List<ListItem> {
        val ids = database.runOnIo {
            into(
                from(elements).where { elements.templateColumn() eqNumber pageId.value and (elements.temporaryColumn().isNull() or (elements.temporaryColumn() notEquals 1)) }
            ) { readLong(it.id) to readLong(it.orderKeyColumn()) }
        }.sortedBy { it.second }
        return ids.mapNotNull { getElement(sheetId, Id(it.first)) }
    }

    /** The sheet's app bar: its elements whose app-bar flag holds, for premium accounts only. */
    suspend fun getElements(sheetId: Id): List<ShortElement> {
        if (!premiumAccount.isPremium) return emptyList()
        val rows = database.runOnIo {
            into(from(elements).where { elements.elementIdColumn() eqNumber sheetId.value and elements.appBarWhenColumn().isNotNull() }) {
                Triple(Id(readLong(it.id)), readString(it.titleColumnKey()), Id(readLong(it.appBarWhenColumn())))
            }
        }
        return rows.filter { (id, _, flag) -> propertiesRepository.getProperty(sheetId, flag, id)?.resultFlag == true }
            .map { (id, title, _) -> ShortElement(id, title) }
    }

    /** The element as its page shows it, or null when it is gone. */
    suspend fun getElement(sheetId: Id, elementId: Id): ListItem? {
        val element = database.runOnIo { loadElementStatic(this, elementId) } ?: return null
        val details = element.details
        val primary = details.primaryPropertyId?.let { propertiesRepository.getProperty(sheetId, it, elementId) }
        val secondary = details.secondaryPropertyId?.let { propertiesRepository.getProperty(sheetId, it, elementId) }
        val onClick = when (details.clickStrategy) {
            ElementClickStrategy.ELEMENT -> ScreenAction.GoToScreen(ScreenAction.ElementScreen.Details(elementId))
            ElementClickStrategy.ELEMENT_DESCRIPTION -> ScreenAction.GoToScreen(ScreenAction.ElementScreen.Description(elementId))
            ElementClickStrategy.PRIMARY_PROPERTY -> primary?.let { ScreenAction.GoToScreen(ScreenAction.ElementScreen.PropertyDetails(it.id)) }
            ElementClickStrategy.SECONDARY_PROPERTY -> secondary?.let { ScreenAction.GoToScreen(ScreenAction.ElementScreen.PropertyDetails(it.id)) }
            ElementClickStrategy.CREATE_ELEMENT_ABOVE -> ScreenAction.CreateElement(true, details.plusClickStrategy)
            ElementClickStrategy.CREATE_ELEMENT_BELLOW -> ScreenAction.CreateElement(false, details.plusClickStrategy)
            ElementClickStrategy.ROLL -> ScreenAction.GoToScreen(ScreenAction.ElementScreen.DiceRoller(elementId))
            else -> null
        }
        val error = (primary?.result?.primaryResult as? app.expression.CalculationResult.ErrorResult)?.reason
        val info = ElementAdditionalInfo(
            elementId,
            if (details.isShowPropertiesOnPage) templateProperties(sheetId, elementId).filter { it.isVisible } else emptyList(),
            if (details.isShowBonusesOnPage) elementProperties(sheetId, elementId) else emptyList(),
            propertiesRepository.getOverridesByElement(sheetId, elementId),
            details.shortInfo,
            details.description.takeIf { details.isShowDescriptionOnPage },
        )
        val id = details.elementId
        return when (details.uiMode) {
            ElementUiMode.HEADER -> ListItem.HeaderItem(id, element.order, element.name, onClick, error, primary, info, details.isShowPlus, details.plusClickStrategy, false)
            ElementUiMode.SHORT_ROW -> ListItem.ShieldBaseItem.ShortRowItem(id, element.order, element.name, onClick, error, false, primary, secondary, primary?.resultFlag)
            ElementUiMode.SHIELD -> ListItem.ShieldBaseItem.ShieldItem(id, element.order, onClick, element.name, error, false, primary, secondary)
            ElementUiMode.SMALL_SHIELD -> ListItem.ShieldBaseItem.SmallShieldItem(id, element.order, element.name, onClick, error, false, primary, secondary)
            ElementUiMode.BUTTON -> ListItem.ButtonItem(element.order, element.name, onClick, error, primary?.name, primary?.id, id, false)
            else -> ListItem.RowItem(id, element.order, element.name, onClick, error, primary, info, primary?.resultFlag, false)
        }
    }

    // ---- writes

    /**
     * A new element on [parentPageId] at [targetPosition] (the end when null), copied from
     * [templateId] or, without one, an empty "New Element". It stays temporary until [saveElement].
     */
    suspend fun createFromTemplate(sheetId: Id, templateId: Id?, targetPosition: Long?, parentPageId: Id?): Id =
        database.runOnIo {
            inTransaction { UpsertElementTransaction(targetPosition, parentPageId, this@ElementsRepository, templateId, sheetId)(this) }
        }.also { changed() }

    /** A copy of the element as a template named [name]. */
    suspend fun createElement(sheetId: Id, elementId: Id, name: String): Id = database.runOnIo {
        inTransaction { instantiateTemplate(elementId, name, 0L, null, sheetId) }
    }.also { changed() }

    suspend fun saveElement(id: Id) = update(id) { set(elements.temporaryColumn(), null) }

    suspend fun renameElement(elementId: Id, name: String) = update(elementId) { set(elements.titleColumnKey(), name) }

    suspend fun delete(id: Id) {
        database.runOnIo { delete(elements) { it.id eqNumber id.value } }
        changed()
    }

    suspend fun updateShortInfo(id: Id, value: String?) = update(id) { set(elements.shortInfoColumn(), value) }

    suspend fun updateDescription(id: Id, value: String) = update(id) { set(elements.descriptionColumn(), value) }

    suspend fun updateUiMode(id: Id, value: ElementUiMode) = update(id) { set(elements.uiModeColumn(), value.code) }

    suspend fun updateClickStrategy(id: Id, value: ElementClickStrategy) = update(id) { set(elements.clickStrategyColumn(), value.code) }

    suspend fun updateElementPrimaryProperty(id: Id, value: Id?) = update(id) { set(elements.primaryItemColumn(), value?.value) }

    suspend fun updateElementSecondaryProperty(id: Id, value: Id?) = update(id) { set(elements.secondaryItemColumn(), value?.value) }

    suspend fun updateShowInAppBarWhen(id: Id, value: Id?) = update(id) { set(elements.appBarWhenColumn(), value?.value) }

    suspend fun updatePrimaryPropertyAsHeader(id: Id, value: Boolean) = update(id) { set(elements.primaryAsHeaderColumn(), value) }

    suspend fun updateShowDescription(id: Id, value: Boolean) = update(id) { set(elements.showDescriptionOnPageColumn(), value) }

    suspend fun updateShowBonuses(id: Id, value: Boolean) = update(id) { set(elements.showBonusesOnPageColumn(), value) }

    suspend fun updateShowProperties(id: Id, value: Boolean) = update(id) { set(elements.showPropertiesOnPageColumn(), value) }

    suspend fun updateAlwaysShowPlus(id: Id, value: Boolean) = update(id) { set(elements.alwaysShowPlusColumn(), value) }

    /** The category path is stored lowercased, as the template search matches it. */
    suspend fun saveTemplateCategory(id: Id, value: String?) = update(id) { set(elements.templateCategoryPathColumn(), value?.lowercase()) }

    suspend fun updatePlusClickStrategy(id: Id, value: ElementCreationStrategy?) = update(id) {
        set(elements.plusStrategyTemplateColumn(), (value as? ElementCreationStrategy.PredefinedTemplate)?.id?.value)
        set(elements.plusStrategyCategoryColumn(), (value as? ElementCreationStrategy.ChooseFromCategory)?.category)
    }

    /**
     * The page's items in their new order. Each keeps its order key unless it falls behind the
     * item before it, which moves it just after that one: keys 2, 0, 1 become 2, 3, 4.
     */
    suspend fun applyNewOrder(items: List<ListItem>) {
        database.runOnIo { inTransaction { InsertItemsWithPositions(items)(this) } }
        changed()
    }

    /** Both lists in their new order: their order keys become 0, 1, 2... */
    suspend fun updatePropertyOrder(list: List<PropertyWithResult>, customizationList: List<PropertyWithResult>) {
        database.runOnIo {
            inTransaction {
                (list + customizationList).forEachIndexed { index, property ->
                    update(PropertyTable.INSTANCE, { it.id eqNumber property.id.value }) { setLong(it.orderKey, index.toLong()) }
                }
            }
        }
        propertiesRepository.resetCache()
    }

    private suspend fun update(id: Id, values: sql.builder.UpdateBuilder.() -> Unit) {
        database.runOnIo { update(elements, { it.id eqNumber id.value }) { values() } }
        changed()
    }

    private suspend fun changed() {
        onDataChanged.notifyChanged(elements)
        propertiesRepository.resetCache()
    }

    // ---- the blocks the element helpers use

    /** The element row, or null. */
    fun loadElementStatic(database: Database, id: Id): InternalElement? =
        database.into(database.from(elements).where { elements.id eqNumber id.value }) { element ->
            val templateId = readLongOrNull(element.plusStrategyTemplateColumn())?.let(::Id)
            readElementFromCursor(element, templateId, null)
        }.firstOrNull()

    fun ReadScope.readElementFromCursor(element: ElementTable, plusTemplateId: Id?, plusTemplateName: String?): InternalElement {
        val id = Id(readLong(element.id))
        val name = readString(element.titleColumnKey())
        val page = readLongOrNull(element.templateColumn())?.let(::Id)
        val plus = plusTemplateId?.let { ElementCreationStrategy.PredefinedTemplate(it, plusTemplateName ?: "") }
            ?: readStringOrNull(element.plusStrategyCategoryColumn())?.let { ElementCreationStrategy.ChooseFromCategory(it) }
        val details = ElementDetails(
            id, name, readStringOrNull(element.shortInfoColumn()), readStringOrNull(element.descriptionColumn()).orEmpty(),
            readLongOrNull(element.primaryItemColumn())?.let(::Id), readLongOrNull(element.secondaryItemColumn())?.let(::Id),
            readLongOrNull(element.clickStrategyColumn()).let { code -> ElementClickStrategy.values().firstOrNull { it.code == code } ?: ElementClickStrategy.ELEMENT },
            readLong(element.uiModeColumn()).let { code -> ElementUiMode.values().firstOrNull { it.code == code } ?: ElementUiMode.ROW },
            page == null, flag(element.showPropertiesOnPageColumn()), flag(element.showBonusesOnPageColumn()),
            flag(element.showDescriptionOnPageColumn()), readStringOrNull(element.templateCategoryPathColumn()), plus,
            flag(element.alwaysShowPlusColumn()), flag(element.primaryAsHeaderColumn()), readLongOrNull(element.appBarWhenColumn())?.let(::Id),
        )
        return InternalElement(details, name, page, Id(readLong(element.elementIdColumn())), readLong(element.orderKeyColumn()))
    }

    private fun ReadScope.flag(column: ColumnDefinition<*, *>) = readLongOrNull(column) == 1L

    /** Moves the elements of the page at [order] and after it one down. */
    fun shiftOrdersAt(database: Database, pageId: Id, order: Long) {
        database.execute {
            it.append("UPDATE ${elements.tableName} SET ${elements.orderKeyColumn().name} = ${elements.orderKeyColumn().name} + 1 WHERE ")
            (elements.templateColumn() eqNumber pageId.value and (elements.orderKeyColumn() greaterOrEqual order)).appendTo(it)
        }
    }

    /** The order key after the page's last element. */
    fun nextOrder(database: Database, pageId: Id): Long =
        database.into(database.from(elements).where { elements.templateColumn() eqNumber pageId.value }) { readLong(it.orderKeyColumn()) }
            .maxOrNull()?.plus(1) ?: 0L

    /**
     * Copies [templateId] onto [pageId] (a template when null) at [order]: the element row, then its
     * properties with new ids and uids (formulas and references among them pointed at the copies),
     * its bonuses with their tags, its overrides and its property tags.
     */
    fun instantiateTemplate(templateId: Id, name: String?, order: Long, pageId: Id?, sheetId: Id?): Id {
        val db = database
        val template = loadElementStatic(db, templateId) ?: error("No template $templateId")
        val sheet = sheetId ?: template.sheet
        val elementId = db.insert(elements, ElementInsertWriter(template.details, name, order, sheet, pageId))
        val properties = db.into(db.from(PropertyTable.INSTANCE).where { PropertyTable.INSTANCE.defaultedRefColumn eqNumber templateId.value }, TemplatePropertyMapper)
        val ids = HashMap<Long, Long>()
        val uids = HashMap<String, String>()
        properties.forEach { property ->
            val uid = UUID.randomUUID().toString()
            ids[property.id] = db.insert(PropertyTable.INSTANCE, TemplateInsertWriter(property, elementId, sheet, uid))
            uids[property.uid] = uid
        }
        properties.forEach { property ->
            db.update(PropertyTable.INSTANCE, { it.id eqNumber ids.getValue(property.id) }, ProfileUpdateAction(property, uids, ids))
        }
        // The element's own properties in its primary, secondary and app bar slots become its copies.
        val copied = { id: Id? -> id?.let { ids[it.value] ?: it.value } }
        db.update(elements, { it.id eqNumber elementId }) {
            set(elements.primaryItemColumn(), copied(template.details.primaryPropertyId))
            set(elements.secondaryItemColumn(), copied(template.details.secondaryPropertyId))
            set(elements.appBarWhenColumn(), copied(template.details.appBarWhen))
        }
        val bonuses = db.into(db.from(BonusTable.INSTANCE).where { BonusTable.INSTANCE.bonusValueColumn() eqNumber templateId.value }) { bonus ->
            TemplateBonus(
                readLong(bonus.id), readLongOrNull(bonus.bonusIdColumn()), readLong(bonus.valuePropColumn()),
                readLongOrNull(bonus.bonusTypeIdColumn()), readLongOrNull(bonus.conditionReferenceColumn()),
            )
        }
        bonuses.forEach { bonus ->
            val newBonus = bonus.copy(id = db.insert(BonusTable.INSTANCE, BonusInsertAction(ids, bonus, elementId)))
            db.into(db.from(BonusToTagTable.INSTANCE).where { BonusToTagTable.INSTANCE.bonusToTagColumn() eqNumber bonus.id }) { readLong(it.tagColumn()) }
                .forEach { tag -> db.insert(BonusToTagTable.INSTANCE, ItemInsertAction(newBonus, tag)) }
        }
        db.into(db.from(PropertyOverrideTable.INSTANCE).where { PropertyOverrideTable.INSTANCE.ownerColumn eqNumber templateId.value }, ElementStatsMapper)
            .forEach { db.insert(PropertyOverrideTable.INSTANCE, DetailInsertAction(elementId, ids, it)) }
        db.into(
            JoinsKt.joinPair(db.from(PropertyToTagTable.INSTANCE), PropertyTable.INSTANCE) { tag, property -> tag.propertyColumn eq property.id }
                .where { PropertyTable.INSTANCE.defaultedRefColumn eqNumber templateId.value },
            ElementTripleMapper,
        ).forEach { db.insert(PropertyToTagTable.INSTANCE, ReferenceInsertAction(ids, it)) }
        return Id(elementId)
    }
}
