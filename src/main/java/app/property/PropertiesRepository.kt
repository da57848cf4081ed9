package app.property

import analytics.Analytics
import app.bonuses.Bonus
import app.data.DataChangeListener
import app.db.runOnIo
import app.elements.DisplayStyle
import app.expression.CalculationResult
import app.expression.Calculator
import app.expression.CalculatorFormula
import app.expression.Operator
import app.features.id.Id
import app.override.PropertyOverride
import app.schema.BonusesTable
import app.schema.PropertyOverrideTable
import app.schema.PropertyTable
import co.touchlab.kermit.Logger
import database.schema.Database
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import query.where

/**
 * Keeps at most one sheet-wide cache and one element cache in memory, each rebuilt lazily from the
 * database. Every write below ends in resetCache, which drops both caches and notifies observers,
 * so reads after a write always recompute.
 */
class PropertiesRepository(
    private val calculator: Calculator,
    private val db: Database,
    private val analytics: Analytics,
    private val onDataChanged: DataChangeListener,
) {
    /**
     * Holds a single sheet only. Asking for another sheetId rebuilds the cache and replaces the
     * previous one.
     */
    private var globalCache: Cache? = null
    private var templateCache: Cache? = null
    private val mutex = Mutex()

    // Untyped bonuses always stack; bonuses sharing a type are reduced according to the property's selection.
    private fun bonusFormulaParts(
        bonuses: List<ShortBonus>,
        bonusTypes: Map<Id?, OverrideSelection>?,
        calculatedProperties: Map<Id, CalculatedProperty>,
    ): List<CalculatorFormula.Part> {
        // A bonus is kept only if its value did not evaluate to an Error and it either has no
        // condition or its condition evaluated to BooleanResult true. A condition that is missing
        // from the map or is not a boolean drops the bonus.
        return bonuses
            .filter { bonus ->
                calculatedProperties[bonus.valuePropertyId]?.result !is CalculationResult.Error &&
                    (bonus.conditionPropertyId == null ||
                        (calculatedProperties[bonus.conditionPropertyId]?.result as? CalculationResult.BooleanResult)?.value == true)
            }
            .groupBy { it.typeId }
            .flatMap { (typeId, typeBonuses) ->
                val results = typeBonuses.mapNotNull { calculatedProperties[it.valuePropertyId]?.result }
                if (typeId == null) {
                    results
                } else {
                    // A typed bonus with no selection entry, or with no selection map at all,
                    // keeps only its greatest value.
                    when (bonusTypes?.get(typeId) ?: OverrideSelection.USE_GREATEST) {
                        OverrideSelection.USE_ALL -> results
                        // An empty group yields no part at all rather than a null value.
                        OverrideSelection.USE_LOWEST -> listOfNotNull(results.minOrNull())
                        OverrideSelection.USE_GREATEST -> listOfNotNull(results.maxOrNull())
                    }
                }
            }
            .flatMap { listOf(CalculatorFormula.Part.Value(it), CalculatorFormula.Part.Operation(Operator.PLUS)) }
    }

    private fun applyBonuses(
        bonuses: List<ShortBonus>,
        result: CalculationResult,
        bonusTypes: Map<Id?, OverrideSelection>?,
        supportFraction: Boolean,
        calculatedProperties: Map<Id, CalculatedProperty>,
    ): CalculationResult {
        // The base result must come last so it closes the dangling PLUS. Bonuses 2 and 3 on a base
        // of 10 give 2 + 3 + 10 = 15. With no bonuses the formula is just the base value.
        val parts = bonusFormulaParts(bonuses, bonusTypes, calculatedProperties) + CalculatorFormula.Part.Value(result)
        return calculator.calculate(CalculatorFormula(parts), supportFraction)
    }

    private fun calculate(formula: CalculatorFormula, supportFraction: Boolean): CalculationResult =
        calculator.calculate(formula, supportFraction)

    private fun recursionError(
        property: ShortProperty,
        calculatedByUid: Map<String, CalculatedProperty>,
    ): CalculatedProperty {
        val error = CalculationResult.Error("Recursion error")
        return CalculatedProperty(
            property.id,
            property.uid,
            property.defaultName,
            CalculatorFormula.parse(property.formula, calculatedByUid),
            error,
            error,
        )
    }

    private fun calculateOverride(
        shortOverride: ShortOverride,
        bonuses: List<ShortBonus>,
        replacement: CalculatedProperty,
        calculatedProperties: Map<Id, CalculatedProperty>,
        property: ShortProperty,
        propertyBonusTypes: Map<Id?, Map<Id?, OverrideSelection>>,
    ): CalculatedOverride? {
        // An override whose condition or overridden property was not calculated is dropped
        // entirely (null), not reported as an error.
        val condition = calculatedProperties[shortOverride.conditionPropertyId] ?: return null
        val overridden = calculatedProperties[shortOverride.overriddenPropertyId] ?: return null
        val result = applyBonuses(
            bonuses,
            overridden.result,
            propertyBonusTypes[property.id],
            property.supportFraction,
            calculatedProperties,
        )
        // A condition that is not a boolean counts as inactive.
        val isActive = (condition.result as? CalculationResult.BooleanResult)?.value ?: false
        return CalculatedOverride(shortOverride, isActive, replacement.result, result, overridden.result)
    }

    /**
     * Properties are filtered in memory by elementId, so the global cache (elementId null) holds
     * only sheet-level properties. Bonuses and overrides are loaded for the whole sheet regardless
     * of element.
     */
    private suspend fun createCache(sheetId: Id, elementId: Id? = null, globalCache: Cache? = null): Cache =
        db.runOnIo {
            val properties = query(
                from(PropertyTable).where { PropertyTable.sheetId eq sheetId },
                mapper = { ShortProperty.fromRow(it) },
            ).filter { it.elementId == elementId }
            val bonuses = query(
                from(BonusesTable).where { BonusesTable.sheetId eq sheetId },
                mapper = { ShortBonus.fromRow(it) },
            )
            val overrides = query(
                from(PropertyOverrideTable).where { PropertyOverrideTable.sheetId eq sheetId },
                mapper = { ShortOverride.fromRow(it) },
            )

            // Element entries are added after the global ones, so on an id clash the element's row
            // wins.
            val propertiesInfo = globalCache?.propertiesInfo.orEmpty() + properties.associateBy { it.id }
            val bonusesInfo = globalCache?.bonusesInfo.orEmpty() + bonuses.associateBy { it.id }
            val overridesInfo = globalCache?.overridesInfo.orEmpty() + overrides.associateBy { it.id }
            val propertiesByUid = propertiesInfo.values.associate { it.uid to it.id }
            // When there is no global cache this map starts empty, and every typed bonus then
            // falls back to USE_GREATEST.
            val propertyBonusTypes = globalCache?.propertyBonusTypes.orEmpty()
            val bonusesByPropertyId = bonusesInfo.values
                .filter { it.targetPropertyId != null }
                .groupBy({ it.targetPropertyId!! }, { it.id })

            // These are copies, so filling them for an element cache leaves the global cache's
            // maps unchanged.
            val calculatedByUid = globalCache?.calculatedByUid.orEmpty().toMutableMap()
            val calculatedProperties = globalCache?.calculatedProperties.orEmpty().toMutableMap()
            // Properties are evaluated in query order. A formula can only resolve uids calculated
            // earlier in this loop or already in the global cache. Likewise, a bonus whose value
            // or condition property comes later is filtered out or skipped by bonusFormulaParts.
            properties.forEach { property ->
                val formula = CalculatorFormula.parse(property.formula, calculatedByUid)
                val baseResult = calculate(formula, property.supportFraction)
                val propertyBonuses = bonusesByPropertyId[property.id].orEmpty().mapNotNull { bonusesInfo[it] }
                val result = applyBonuses(
                    propertyBonuses,
                    baseResult,
                    propertyBonusTypes[property.id],
                    property.supportFraction,
                    calculatedProperties,
                )
                val calculated = CalculatedProperty(property.id, property.uid, property.defaultName, formula, result, baseResult)
                calculatedProperties[property.id] = calculated
                calculatedByUid[property.uid] = calculated
            }

            // Overrides are evaluated only after every property, so replacement and condition
            // lookups see the complete map. Overrides whose replacement or overridden property is
            // unknown are skipped.
            val calculatedOverrides = overridesInfo.values.mapNotNull { shortOverride ->
                val replacement = calculatedProperties[shortOverride.replacementPropertyId] ?: return@mapNotNull null
                val property = propertiesInfo[shortOverride.overriddenPropertyId] ?: return@mapNotNull null
                val propertyBonuses = bonusesByPropertyId[property.id].orEmpty().mapNotNull { bonusesInfo[it] }
                calculateOverride(shortOverride, propertyBonuses, replacement, calculatedProperties, property, propertyBonusTypes)
                    ?.let { shortOverride.id to it }
            }.toMap()

            Cache(
                propertiesInfo = propertiesInfo,
                bonusesInfo = bonusesInfo,
                overridesInfo = overridesInfo,
                calculatedByUid = calculatedByUid,
                calculatedProperties = calculatedProperties,
                calculatedOverrides = calculatedOverrides,
                elementProperties = propertiesInfo.values.groupBy({ it.elementId }, { it.id }),
                bonusesByElementId = bonusesInfo.values.groupBy({ it.elementId }, { it.id }),
                bonusesByPropertyId = bonusesByPropertyId,
                dependenciesById = calculatedProperties.mapValues { (_, calculated) ->
                    calculated.formula.dependencies.mapNotNull { propertiesByUid[it] }.toSet()
                },
                overridesByElementId = overridesInfo.values.groupBy({ it.elementId }, { it.id }),
                overridesByPropertyId = overridesInfo.values.groupBy({ it.overriddenPropertyId }, { it.id }),
                sheetId = sheetId,
                propertiesByUid = propertiesByUid,
                elementId = elementId,
                propertyBonusTypes = propertyBonusTypes,
            )
        }

    private suspend fun getCache(sheetId: Id, elementId: Id?): Cache =
        if (elementId == null) getGlobalCache(sheetId) else getTemplateCache(sheetId, elementId)

    private suspend fun getGlobalCache(sheetId: Id): Cache {
        // Lock-free fast path. The check is repeated under the lock because another coroutine may
        // have built the cache in the meantime.
        globalCache?.takeIf { it.sheetId == sheetId }?.let { return it }
        return mutex.withLock {
            globalCache?.takeIf { it.sheetId == sheetId } ?: run {
                val trace = analytics.newTrace("create_cache")
                trace.start()
                val cache = createCache(sheetId)
                globalCache = cache
                trace.stop()
                cache
            }
        }
    }

    private suspend fun getTemplateCache(sheetId: Id, elementId: Id): Cache {
        templateCache?.takeIf { it.sheetId == sheetId && it.elementId == elementId }?.let { return it }
        // The global cache is taken before locking, the mutex is not reentrant.
        val global = getGlobalCache(sheetId)
        Logger.d { "getTemplateCache creating cache for $sheetId $elementId" }
        return mutex.withLock {
            templateCache?.takeIf { it.sheetId == sheetId && it.elementId == elementId } ?: run {
                val trace = analytics.newTrace("create_cache")
                trace.start()
                val cache = createCache(sheetId, elementId, global)
                templateCache = cache
                trace.stop()
                cache
            }
        }
    }

    private suspend fun buildBonus(cache: Cache, id: Id): Bonus? {
        // A bonus without a target is not exposed. If the target property cannot be resolved the
        // whole bonus is null, while a missing value or condition is passed on as null.
        val bonus = cache.bonusesInfo[id]?.takeIf { it.targetPropertyId != null } ?: return null
        val target = get(cache.sheetId, bonus.targetPropertyId!!, bonus.elementId) ?: return null
        val condition = bonus.conditionPropertyId?.let { get(cache.sheetId, it, bonus.elementId) }
        val value = get(cache.sheetId, bonus.valuePropertyId, bonus.elementId)
        return Bonus(bonus.id, bonus.elementId, bonus.name, target, value, condition, bonus.description, bonus.typeId)
    }

    private suspend fun buildOverride(cache: Cache, id: Id): PropertyOverride? {
        val shortOverride = cache.overridesInfo[id] ?: return null
        val replacementProperty = cache.calculatedProperties[shortOverride.replacementPropertyId]
        val calculatedOverride = cache.calculatedOverrides[shortOverride.id]
        // The displayed result prefers the computed override value. Otherwise it keeps the
        // property's own Error, or else reports it as not calculated. A plain non-error value
        // without an override entry is never shown here.
        val replacement = get(cache.sheetId, shortOverride.replacementPropertyId, shortOverride.elementId)?.let { property ->
            property.copy(
                result = PropertyWithResult.Value.create(
                    calculatedOverride?.replacement
                        ?: property.result.value as? CalculationResult.Error
                        ?: CalculationResult.Error("Replacement not calculated"),
                ),
            )
        }
        val overridden = get(cache.sheetId, shortOverride.overriddenPropertyId, shortOverride.elementId)?.let { property ->
            property.copy(
                result = PropertyWithResult.Value.create(
                    calculatedOverride?.result
                        ?: property.result.value as? CalculationResult.Error
                        ?: CalculationResult.Error("Replacement not calculated"),
                ),
                baseResult = PropertyWithResult.Value.create(
                    calculatedOverride?.originalResult
                        ?: property.result.value as? CalculationResult.Error
                        ?: CalculationResult.Error("Replacement not calculated"),
                ),
            )
        }
        val condition = get(cache.sheetId, shortOverride.conditionPropertyId, shortOverride.elementId)
        return PropertyOverride(
            shortOverride.id,
            shortOverride.elementId,
            replacementProperty?.isConstant ?: false,
            replacement,
            overridden,
            condition,
        )
    }

    private suspend fun buildPropertyWithResult(cache: Cache, property: ShortProperty): PropertyWithResult {
        // This is a fallback for a property absent from the calculated map. It is shown as a
        // recursion error and logged rather than failing the whole read.
        val calculated = cache.calculatedProperties[property.id]
            ?: recursionError(property, cache.calculatedByUid).also {
                Logger.e { "Property ${property.defaultName} wasn't calculated" }
            }
        // Counts the properties whose formula references this one. Each call scans every entry.
        val dependentsCount = cache.dependenciesById.count { it.value.contains(property.id) }
        val calculatedOverride = calculated.appliedOverrideId?.let { cache.calculatedOverrides[it] }
        val valueSourceId = calculatedOverride?.override?.overriddenPropertyId ?: property.id
        // A value is directly editable only when the source formula is a plain number equal to the result.
        val directValue = cache.propertiesInfo[valueSourceId]?.let { source ->
            calculated.baseResult.numberValue
                ?.takeIf { it.toDouble() == source.formula.toDoubleOrNull() }
                ?.let { PropertyWithResult.DirectValue(source.id, it.toDouble()) }
        }
        // Visibility conditions apply only to element properties that did not come from a
        // template.
        val visibleWhenId = property.visibleWhenPropertyId.takeIf { property.elementId != null && !property.fromTemplate }
        val visibleWhen = visibleWhenId?.let { cache.calculatedProperties[it] }
        val maxValue = property.maxValuePropertyId?.let { cache.calculatedProperties[it] }
        val maxValueInfo = property.maxValuePropertyId?.let { cache.propertiesInfo[it] }
        // Not cached: every build runs a database query for the properties whose roll base is this
        // one.
        val rollBasedOn = db.runOnIo {
            query(
                from(PropertyTable).where { PropertyTable.rollBaseId eq property.id },
                mapper = { it[PropertyTable.id] },
            )
        }

        val hasDependencies = dependentsCount > 0 || !cache.dependenciesById[property.id].isNullOrEmpty()
        // A roll type whose required fields are missing gives no roll config.
        val roll = when (property.rollType) {
            RollType.BASE_ROLL -> property.rollBaseId?.let { RollConfig.Base(it) }
            RollType.POOL -> property.poolDiceSize?.let { size ->
                property.poolCalculation?.let { RollConfig.Pool(size, it) }
            }
            null -> null
        }
        // A missing or non-boolean visibility condition leaves the property visible.
        val visible = if (property.elementId != null && !property.fromTemplate) {
            (visibleWhen?.result as? CalculationResult.BooleanResult)?.value ?: true
        } else {
            true
        }

        return PropertyWithResult(
            property.id,
            property.displayName,
            property.formula,
            calculated.formula,
            property.elementId,
            property.isCustomization,
            maxValue?.id,
            property.description,
            PropertyWithResult.Value.create(calculated.result, maxValue?.result),
            PropertyWithResult.Value.create(calculated.baseResult, maxValue?.result),
            hasDependencies,
            property.uiMode,
            property.uid,
            property.supportFraction,
            property.allowReroll,
            roll,
            property.fromTemplate,
            dependentsCount,
            property.allowEditRoll,
            property.explodingDice,
            calculated,
            calculatedOverride?.override?.overriddenPropertyId,
            if (property.maxValueAsFullIncrement) directValue else null,
            directValue != null,
            property.sortOrder,
            property.preferCalculator,
            property.showCounterOverflow,
            maxValueInfo?.uiMode,
            visible,
            visibleWhen?.id,
            rollBasedOn,
        )
    }

    suspend fun changePoolDiceSize(id: Id, size: Long) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.poolDiceSize] = size })
        resetCache()
    }

    suspend fun changePreferCaclculator(id: Id, value: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.preferCalculator] = value })
        resetCache()
    }

    suspend fun changeRollBase(id: Id, baseId: Id?) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.rollBaseId] = baseId })
        resetCache()
    }

    /**
     * Roll type and roll base are written together. The cache is reset only when a row was
     * actually updated, and the result tells the caller whether that happened.
     */
    suspend fun changeDiceMode(id: Id, parentId: Id?, rollType: RollType?): Boolean = db.runOnIo {
        val changed = update(
            PropertyTable,
            { PropertyTable.id eq id },
            {
                it[PropertyTable.rollType] = rollType
                it[PropertyTable.rollBaseId] = parentId
            },
        ) > 0
        if (changed) resetCache()
        changed
    }

    suspend fun changeSupportIncrement(id: Id, value: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.maxValueAsFullIncrement] = value })
        resetCache()
    }

    /**
     * resetCache runs after the transaction block returns.
     */
    suspend fun createBonus(
        elementId: Id,
        typeId: Id?,
        propertyId: Id?,
        conditionPropertyId: Id?,
        target: Id,
        sheetId: Id,
    ) = db.transaction {
        insert(BonusesTable) {
            it[BonusesTable.typeId] = typeId
            it[BonusesTable.valuePropertyId] = propertyId
            it[BonusesTable.conditionPropertyId] = conditionPropertyId
            it[BonusesTable.target] = target
            it[BonusesTable.sheetId] = sheetId
        }
    }.let { resetCache() }

    suspend fun createOverride(overrideId: Id, propertyId: Id, elementId: Id, conditionPropertyId: Id) = db.runOnIo {
        db.insert(PropertyOverrideTable) {
            it[PropertyOverrideTable.id] = overrideId
            it[PropertyOverrideTable.elementId] = elementId
            it[PropertyOverrideTable.overriddenProperty] = propertyId
            it[PropertyOverrideTable.conditionPropertyOverride] = conditionPropertyId
        }
        resetCache()
    }

    suspend fun createProperty(
        sheetId: Id,
        newName: String,
        elementId: Id,
        isCustomization: Boolean,
        isTemplate: Boolean,
    ): Id = db.transaction {
        insert(PropertyTable) {
            it[PropertyTable.isCustomization] = isCustomization
            it[PropertyTable.defaultName] = newName
            it[PropertyTable.displayName] = newName
            it[PropertyTable.elementId] = elementId
            it[PropertyTable.sheetId] = sheetId
            it[PropertyTable.showCounterOverflow] = true
            it[PropertyTable.preferCalculator] = true
            it[PropertyTable.maxValueAsFullIncrement] = true
            it[PropertyTable.fromTemplate] = isTemplate
        }
    }.also { resetCache() }.let { Id(it) }

    suspend fun delete(id: Id) = db.runOnIo {
        delete(PropertyTable) { PropertyTable.id eq id }
        resetCache()
    }

    suspend fun deleteElementBonus(id: Id) = db.runOnIo {
        delete(BonusesTable) { BonusesTable.id eq id }
        resetCache()
    }

    suspend fun deleteOverride(id: Id) = db.runOnIo {
        db.delete(PropertyOverrideTable) { PropertyOverrideTable.id eq id }
        resetCache()
    }

    /**
     * Returns the properties this property's formula references. The returned list is empty when
     * the property is unknown to the cache.
     */
    suspend fun dependsOn(sheetId: Id, id: Id, elementId: Id?): List<PropertyWithResult> {
        val cache = getCache(sheetId, elementId)
        val properties = cache.dependenciesById[id] ?: return emptyList()
        return properties.mapNotNull {
            get(sheetId, it, elementId)
        }
    }

    suspend fun getAll(sheetId: Id, elementId: Id?): Map<Id, PropertyWithResult> {
        val cache = getCache(sheetId, elementId)
        return cache.propertiesInfo.mapValues { (_, prop) ->
            buildPropertyWithResult(cache, prop)
        }
    }

    suspend fun getAllByUid(sheetId: Id, elementId: Id?): Map<String, CalculatedProperty> {
        val cache = getCache(sheetId, elementId)
        return cache.calculatedProperties.values.associateBy { it.uid }
    }

    suspend fun getBonus(sheetId: Id, id: Id, elementId: Id?): Bonus? {
        val cache = getCache(sheetId, elementId)
        return buildBonus(cache, id)
    }

    suspend fun getCounterDefaultValue(id: Id): ExtremeMode? = db.runOnIo {
        query(
            from(PropertyTable).where { PropertyTable.id eq id },
            mapper = { it[PropertyTable.extremeMode] },
        ).firstOrNull()
    }

    /**
     * With a null elementId this returns the bonuses that have no element.
     */
    suspend fun getElementBonuses(sheetId: Id, elementId: Id?): List<Bonus> {
        val cache = getCache(sheetId, elementId)
        val ids = cache.bonusesByElementId[elementId]
        return ids?.mapNotNull {
            buildBonus(cache, it)
        }.orEmpty()
    }

    suspend fun getElementProperties(sheetId: Id, elementId: Id?): List<PropertyWithResult> {
        val ids = getElementPropertiesIds(sheetId, elementId)
        return ids.mapNotNull { get(sheetId, it, elementId) }
    }

    suspend fun getElementPropertiesIds(sheetId: Id, elementId: Id?): List<Id> {
        val cache = getCache(sheetId, elementId)
        return cache.elementProperties[elementId] ?: emptyList()
    }

    suspend fun getOverrideById(sheetId: Id, elementId: Id?, overrideId: Id): PropertyOverride? {
        val cache = getCache(sheetId, elementId)
        return buildOverride(cache, overrideId)
    }

    suspend fun getOverridesByElement(sheetId: Id, elementId: Id?): List<PropertyOverride> {
        val cache = getCache(sheetId, elementId)
        val ids = cache.overridesByElementId[elementId]
        return ids?.mapNotNull {
            buildOverride(cache, it)
        }.orEmpty()
    }

    /**
     * With the default null elementId only the global cache is searched, so element properties
     * resolve to null.
     */
    suspend fun get(sheetId: Id, id: Id, elementId: Id? = null): PropertyWithResult? {
        val cache = getCache(sheetId, elementId)
        return cache.propertiesInfo[id]?.let {
            buildPropertyWithResult(cache, it)
        }
    }

    suspend fun getPropertyBonuses(sheetId: Id, id: Id, elementId: Id?): List<Bonus> {
        val cache = getCache(sheetId, elementId)
        val ids = cache.bonusesByPropertyId[id]
        return ids?.mapNotNull {
            buildBonus(cache, it)
        }.orEmpty()
    }

    suspend fun getPropertyOverrides(sheetId: Id, id: Id, elementId: Id?): List<PropertyOverride> {
        val cache = getCache(sheetId, elementId)
        val ids = cache.overridesByPropertyId[id]

        return ids?.mapNotNull {
            buildOverride(cache, it)
        }.orEmpty()
    }

    /**
     * A missing or non-numeric formula counts as 0, so a computed formula is replaced by the bare
     * increment. The sum is written in Double form: "4" plus 1.5 gives "5.5", and "7" plus 1 gives
     * "8.0".
     */
    suspend fun incrementDecrement(id: Id, increment: Double) = db.runOnIo {
        val current = query(
            from(PropertyTable).where { PropertyTable.id eq id },
            mapper = { it[PropertyTable.formula] },
        ).firstOrNull()
        update(
            PropertyTable,
            { PropertyTable.id eq id },
            { it[PropertyTable.formula] = ((current?.toDoubleOrNull() ?: 0.0) + increment).toString() },
        )
    }.let { resetCache() }

    fun notifyDataChanged() {

        onDataChanged.notifyChanged(PropertyTable)

    }

    fun observeDataChanged(): Flow<Unit> = onDataChanged.observe(PropertyTable)

    suspend fun renameProperty(id: Id, name: String, isCustomization: Boolean = false) = db.runOnIo {
        update(
            PropertyTable,
            { PropertyTable.id eq id },
            {
                it[PropertyTable.displayName] = name
                it[PropertyTable.isCustomization] = isCustomization
            },
        )
        resetCache()
    }

    /**
     * This is the inverse of dependsOn. It returns the properties whose formulas reference id.
     */
    suspend fun affects(sheetId: Id, id: Id, elementId: Id?): List<PropertyWithResult> {
        val cache = getCache(sheetId, elementId)

        return cache.dependenciesById.filterValues {
            it.contains(id)
        }.keys.mapNotNull { get(sheetId, it, elementId) }
    }

    /**
     * This takes the non-reentrant mutex, so it must not be called while that lock is held.
     * Observers are notified only after the lock is released.
     */
    suspend fun resetCache() {
        Logger.d { "reset cache" }
        mutex.withLock {
            globalCache = null
            templateCache = null
        }
        notifyDataChanged()
    }

    suspend fun setCounterDefaultValue(
        id: Id,
        extremeMode: ExtremeMode?,
    ) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.extremeMode] = extremeMode })
        resetCache()
    }

    suspend fun setCounterMaxValue(id: Id, increment: Id?) {
        db.runOnIo {

            // Also true when the row does not exist. In that case the update below changes
            // nothing.
            val hadNoMaxValue = query(
                from(PropertyTable).where { PropertyTable.id eq id },
                mapper = { it[PropertyTable.maxValuePropertyId] },
            ).firstOrNull() == null

            update(
                PropertyTable,
                { PropertyTable.id eq id },
                {
                    it[PropertyTable.maxValuePropertyId] = increment
                    // Overflow display is switched on only when a max value is first assigned, so
                    // a user's earlier choice is kept when the max value changes.
                    if (hadNoMaxValue) it[PropertyTable.showCounterOverflow] = true
                },
            )
            resetCache()
        }

    }

    suspend fun setVisibleWhen(id: Id, maxId: Id?) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.visibleWhenPropertyId] = maxId })
        resetCache()
    }

    suspend fun supportsFraction(sheetId: Id, elementId: Id?, id: Id): Boolean {
        val property = get(sheetId, id, elementId)
        return (property?.supportFraction == true)
    }

    /**
     * Computes the bonuses on a replacement without writing anything. The replacement's current
     * result becomes the base result of the returned copy.
     */
    suspend fun temporaryApplyBonusesForOverride(
        sheetId: Id,
        elementId: Id?,
        replacement: PropertyWithResult,
        overridden: PropertyWithResult,
    ): PropertyWithResult {
        val cache = getCache(sheetId, elementId)
        val bonuses = cache.bonusesByPropertyId[overridden.id].orEmpty().mapNotNull { cache.bonusesInfo[it] }
        val result = applyBonuses(
            bonuses,
            replacement.result.value,
            cache.propertyBonusTypes[overridden.id],
            overridden.supportFraction,
            cache.calculatedProperties,
        )
        return replacement.copy(
            result = PropertyWithResult.Value.create(result),
            baseResult = replacement.result,
        )
    }

    /**
     * Parameters left at their null defaults are still written, so calling with only overrideId
     * clears all three columns.
     */
    suspend fun updateOverride(
        overrideId: Id,
        propertyId: Id? = null,
        elementId: Id? = null,
        conditionPropertyId: Id? = null,
    ) = db.runOnIo {
        db.update(
            PropertyOverrideTable,
            { PropertyOverrideTable.id eq overrideId },
            {
                it[PropertyOverrideTable.overriddenProperty] = propertyId
                it[PropertyOverrideTable.elementId] = elementId
                it[PropertyOverrideTable.conditionPropertyOverride] = conditionPropertyId
            },
        )
        resetCache()
    }

    /**
     * An immutable snapshot of one sheet, or of one element on top of the sheet-level data.
     * elementId is null for the global cache.
     */
    private data class Cache(
        val propertiesInfo: Map<Id, ShortProperty>,
        val bonusesInfo: Map<Id, ShortBonus>,
        val overridesInfo: Map<Id, ShortOverride>,
        val calculatedByUid: Map<String, CalculatedProperty>,
        val calculatedProperties: Map<Id, CalculatedProperty>,
        val calculatedOverrides: Map<Id, CalculatedOverride>,
        val elementProperties: Map<Id?, List<Id>>,
        val bonusesByElementId: Map<Id?, List<Id>>,
        val bonusesByPropertyId: Map<Id, List<Id>>,
        val dependenciesById: Map<Id, Set<Id>>,
        val overridesByElementId: Map<Id?, List<Id>>,
        val overridesByPropertyId: Map<Id?, List<Id>>,
        val sheetId: Id,
        val propertiesByUid: Map<String, Id>,
        val elementId: Id?,
        val propertyBonusTypes: Map<Id?, Map<Id?, OverrideSelection>>,
    )

    suspend fun updateShowCounterOverflow(id: Id, checked: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.showCounterOverflow] = checked })
        resetCache()
    }

    suspend fun updateSupportFraction(id: Id, checked: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.supportFractions] = checked })
        resetCache()
    }

    suspend fun updateUiMode(id: Id, mode: DisplayStyle?) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.uiMode] = mode })
        resetCache()
    }

    suspend fun changeAllowEditRoll(id: Id, allowEditRoll: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.allowEditRoll] = allowEditRoll })
        resetCache()
    }

    suspend fun changeAllowReroll(id: Id, allowReroll: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.allowReroll] = allowReroll })
        resetCache()
    }

    suspend fun changeBonusCondition(id: Id, conditionPropertyId: Id?) = db.runOnIo {
        update(BonusesTable, { BonusesTable.id eq id }, { it[BonusesTable.conditionPropertyId] = conditionPropertyId })
        resetCache()
    }

    suspend fun changeBonusTarget(id: Id, target: Id) = db.runOnIo {
        update(BonusesTable, { BonusesTable.id eq id }, { it[BonusesTable.target] = target })
        resetCache()
    }

    suspend fun changeBonusType(id: Id, typeId: Id?) = db.runOnIo {
        update(BonusesTable, { BonusesTable.id eq id }, { it[BonusesTable.typeId] = typeId })
        resetCache()
    }

    suspend fun changeBonusValue(id: Id, valuePropertyId: Id) = db.runOnIo {
        update(BonusesTable, { BonusesTable.id eq id }, { it[BonusesTable.valuePropertyId] = valuePropertyId })
        resetCache()
    }

    suspend fun changeExplodingDice(id: Id, isExploding: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.explodingDie] = isExploding })
        resetCache()
    }

    suspend fun changePoolCalculation(id: Id, poolCalculation: PoolCalculation) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { it[PropertyTable.poolCalculation] = poolCalculation })
        resetCache()
    }
}
