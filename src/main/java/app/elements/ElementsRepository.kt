package app.elements

import app.bonuses.Bonus
import app.features.id.Id
import app.property.PropertyWithResult
import app.schema.ElementTable
import app.schema.PropertyTable
import database.schema.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import sql.condition.eqNumber

class ElementsRepository(
    private val database: Database,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val propertiesRepository: PropertiesRepository,
    private val onDataChanged: OnDataChanged
) {

    /**
     * Every row is re-read by id so effects and tag bonuses are attached. Rows that no longer
     * exist by then are dropped rather than returned as null.
     */
    fun getAllElements(): Flow<List<Element>> {
        return database.elementsSheet.selectAll().mapToList().map {
            it.mapNotNull { element ->
                getElementById(Id(element.id))
            }
        }
    }

    suspend fun getAllElementsOnce(): List<Element> {
        return database
            .elementsSheet
            .selectAllOnce()
            .mapNotNull { element ->
                getElementById(Id(element.id))
            }
    }

    /**
     * Also re-emits when the properties sheet changes, because effects come from there.
     */
    fun getAllVisibleElements(): Flow<List<Element>> {
        return database.run {
            elementsSheet.selectAllVisible().until(propertiesSheet).mapToList().map {
                it.mapNotNull { element ->
                    getElementById(Id(element.id))
                }
            }
        }
    }

    fun getAllHiddenElements(): Flow<List<Element>> {
        return database.run {
            elementsSheet.selectAllHidden().until(propertiesSheet).mapToList().map {
                it.mapNotNull { element ->
                    getElementById(Id(element.id))
                }
            }
        }
    }

    fun getElement(elementId: Id): Flow<Element?> {
        return database.run {
            elementsSheet.selectById(elementId.value).replayOnBonusChange().until(propertiesSheet)
                .mapToOneOrNull()
                .map {
                    // Attaching effects and applying tag bonuses run on Dispatchers.Default rather
                    // than on the collector's dispatcher.
                    withContext(Dispatchers.Default) {
                        it
                            ?.toElement(propertiesRepository.getElementEffects(elementId))
                            ?.applyTagBonuses(getBonuses())
                    }
                }
        }
    }

    fun getElementByName(name: String): Flow<Element?> {
        // The lookup is trimmed and case-insensitive. For example, "  Fire " is looked up as
        // "fire".
        val normalizedName = name.trim().lowercase()
        return database.run {
            elementsSheet.selectByName(normalizedName).replayOnBonusChange().until(elementsSheet)
                .mapToList().map {
                    withContext(Dispatchers.Default) {
                        // Keeps only the first element whose lowercased name equals the normalized
                        // input exactly. The stored name is not trimmed, so a stored " Fire" does
                        // not match.
                        it?.mapNotNull { element ->
                            element.toElement(
                                propertiesRepository.getElementEffects(Id(element.id))
                            ).applyTagBonuses(getBonuses())
                        }?.firstOrNull { element ->
                            element.name.lowercase() == normalizedName
                        }
                    }
                }
        }
    }

    suspend fun getElementById(id: Id): Element? {
        val element = database
            .elementsSheet
            .selectByIdOnce(id.value)
            ?.toElement(propertiesRepository.getElementEffects(id))
            ?: return null
        // Tag bonuses here come from getAllBonuses, not from getAvailableBonuses.
        val bonuses = getBonuses(includeExtras = false).getAll()

        return element.applyTagBonuses(bonuses)
    }

    private suspend fun getBonuses(includeExtras: Boolean = false): List<Bonus> = when {
        includeExtras -> getAvailableBonuses().getAll()
        else -> getAllBonuses().getAll()
    }

    private fun Element.applyTagBonuses(bonuses: List<Bonus>): Element {
        // An empty bonus list skips the tag transform, but calculated bonuses are still set up.
        val elementWithTagBonuses = if (bonuses.isEmpty()) {
            this
        } else {
            transform(tags, bonuses, 1)
        }
        return elementWithTagBonuses.setupCalculatedBonuses()
    }

    suspend fun resetSheet() {
        database.elementsSheet.deleteAll()
        onDataChanged.emit(ElementTable)
    }

    suspend fun setElement(element: Element) {
        val id = element.id
        // A new element is inserted first, so its effects can be attached to the generated id.
        if (id == null) {
            val newId = Id(database.elementsSheet.insert(element.toDatabaseEntry()).idColumn)
            element.effects.forEach {
                propertiesRepository.setElementEffect(it, newId)
            }
        } else {
            database.run {
                update(
                    ElementTable,
                    { it.idColumn eqNumber id.value },
                    {
                        set(it.shortInfoColumn, element.shortInfo)
                    }
                )
                update(
                    ElementTable,
                    { it.idColumn eqNumber id.value },
                    {
                        set(it.showBonusesOnPageColumn, if (element.showBonusesOnPage) 1 else 0)
                    }
                )
            }

            // Existing effects are written before the stale-row delete below.
            element.effects.forEach {
                propertiesRepository.setElementEffect(it, id)
            }
            // These are the effect ids passed in. Property rows of this element whose id is not in
            // this list are deleted.
            val updatedIds = element
                .effects
                .mapNotNull {
                    it.id
                }
                .map {
                    it.value
                }

            database.run {
                delete(PropertyTable) { elementColumn eqNumber id.value and idColumn notIn updatedIds}
            }
        }
        // The properties cache is cleared before listeners are notified, so they re-read fresh
        // effects. Both tables are emitted because either may have changed.
        propertiesRepository.resetCache()
        onDataChanged.emit(ElementTable)
        onDataChanged.emit(PropertyTable)
    }

    suspend fun createCurrentElementHistoryPoint() {
        // Without a current element, no history point is written.
        val id = sharedPreferencesManager.getCurrentElementId().firstOrNull() ?: return
        createElementHistoryPoint(id)
    }

    suspend fun createElementHistoryPoint(elementId: Id) {
        val history = database.historySheet

        val hasChanges = database.run {
            // True when the latest history row carries this element's id. In that case no new
            // point is added.
            history.selectLatestByElementIdOnce(elementId.value)?.elementId == elementId.value
        }

        if (hasChanges) return

        // The point stores the time in epoch seconds. If the element can't be loaded, it stores an
        // empty payload.
        history.insert(
            elementId.value,
            Clock.System.now().epochSeconds,
            getElementById(elementId)?.toSerializable(propertiesRepository)?.encode().orEmpty()
        )
    }

    suspend fun deleteExistingElementHistoryPoints(elementId: Id) {
        val history = database.historySheet

        // All matching rows are deleted in one transaction, so they go together.
        history.transaction {
            history
                .selectHistoryMatchingCriteria(elementId.value)
                .executeAsList()
                .forEach { id ->
                    history.deleteById(id)
                }
        }

    }

    suspend fun getAllBonuses(): List<Bonus> {
        val baseBonusParameters = database
            .bonusesSheet
            .getAllOnce()
            .map(::TemplateBonus)

        val bonusesWithTagParameters = database
            .tagsSheet
            .run {
                var bonuses = baseBonusParameters
                val customTagMap = getCustomTagCoefficientMap()
                var currentBonuses = bonuses
                var iteration = 0
                // Each pass swaps in the tag-derived bonus for every template still in play. Newly
                // introduced ids are then processed on the next pass. Chains deeper than 5 passes
                // are cut off, which also ends id cycles.
                while (currentBonuses.isNotEmpty() && iteration < 5) {
                    currentBonuses
                        .mapNotNull { templateBonus ->
                            getTagToBonus(templateBonus.id, customTagMap[templateBonus.id])
                        }
                        .forEach { tagToBonus ->
                            bonuses = bonuses
                                .filter {
                                    // Any earlier entry with the same id is replaced, so each id
                                    // appears once.
                                    it.id != tagToBonus.id
                                }
                                .plus(tagToBonus)
                        }
                    // The next pass looks only at ids that were not handled in this pass.
                    currentBonuses = bonuses.filter { it.id !in currentBonuses.map { bonus -> bonus.id } }
                    iteration += 1
                }
                bonuses
            }
            .mapNotNull(::Bonus)

        return bonusesWithTagParameters
            .setupCalculatedParameters(this)

    }

    suspend fun getAvailableBonuses(): List<Bonus> {
        val elements = database.elementsSheet.getAllVisibleOnce().mapNotNull { element ->
            element.toElement(propertiesRepository.getElementEffects(Id(element.id)))
        }

        // Only visible elements contribute element bonuses and decide which properties are active.
        val elementBonuses = PathContext(ElementType, false).getAllParameters(elements, this)

        val propertyBonuses = propertiesRepository
            .getAllProperties()
            .filter { it.property.isActive(elements) }
            .mapNotNull { it.property }
            .getAllParameters(includeInactive = false, bonuses = this)

        val customParameters = database
            .customParametersSheet
            .getAllOnce()
            .mapNotNull(::TemplateCustomBonus)
            .setupCalculatedParameters(includeCustomParameters = false, descendingOrder = false)

        return (elementBonuses + propertyBonuses + customParameters)
            .setupCalculatedParameters(this)
            .filter { it !is TemplateBonus || it.baseBonus?.isValid == true }
    }

    fun getBonusToTagConnections(): Flow<Set<BonusToTagConnection>> {
        return database.run {
            // Re-emits when any of the connection, bonus or tag sheets changes.
            combine(
                bonusToTagSheet.selectAll().mapToList(),
                combine(
                    bonusesSheet.selectAll().mapToList(),
                    tagsSheet.selectAll().mapToList()
                ) { bonuses, tags ->
                    bonuses.map { it.toBonus() } + tags.mapNotNull { it.toBonus() }
                },
                { identifiedDatabaseEntries, bonusesAndTags ->
                    identifiedDatabaseEntries.mapNotNull { bonusToTag ->
                        BonusToTagConnection(
                            bonusesAndTags.find { it.id == bonusToTag.bonusColumn.toId() } ?: return@mapNotNull null,
                            bonusesAndTags.find { it.id == bonusToTag.tagColumn.toId() } ?: return@mapNotNull null,
                            bonusToTag.coefficientColumn
                        )
                    }

                }
            )
        }
    }

    private suspend fun Database.updatePropertiesOrder(
        unsetProperties: List<PropertyWithResult>,
        setProperties: List<PropertyWithResult>
    ) {
        // Unset properties come first, then set ones; the position becomes the order key
        var orderKey = 0

        // For example, with two unset properties and one set property, the keys become 0 and 1 for
        // the unset ones with customization 0, and 2 for the set one with customization 1.
        unsetProperties
            .map { it.id.value to false }
            .plus(
                setProperties
                    .map { it.id.value to true }
            )
            .forEach { (id, isSet) ->
                update(
                    PropertyTable,
                    { it.idColumn eqNumber id },
                    {
                        set(it.customization, if (isSet) 1 else 0)
                        set(it.orderKey, orderKey++)
                    }
                )
            }

        propertiesRepository.resetCache()

        onDataChanged.emit(ElementTable)
    }
}
