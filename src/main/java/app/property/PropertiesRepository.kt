/*
 * Stores a sheet's properties, bonuses and overrides in the database and serves them with their
 * formulas evaluated. Reads go through getCache, which keeps one global cache and one template
 * cache, each for the last sheet (and element) asked for, and builds them under a shared mutex.
 * createCache loads the rows, orders properties so that referenced properties and bonus sources
 * come first, evaluates each formula, adds bonuses and then applies active overrides. A template
 * cache is built on top of the global one and reuses its calculated values. The write methods
 * update rows and then call resetCache, which drops both caches and notifies listeners;
 * changeDiceMode does so only when a row changed.
 */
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
import java.util.UUID
import app.override.PropertyOverride
import app.schema.BonusTable.INSTANCE as BonusesTable
import app.schema.BonusTypeLinkTable
import app.schema.BonusTypeTable
import app.schema.ElementTable
import app.schema.PropertyOverrideTable.INSTANCE as PropertyOverrideTable
import app.schema.PropertyTable.INSTANCE as PropertyTable
import app.schema.PropertyTagTable
import app.schema.PropertyToTagTable
import co.touchlab.kermit.Logger
import database.schema.Database
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import query.JoinsKt
import queryable.Fetchable
import sql.Column
import sql.condition.Condition
import sql.condition.and
import sql.condition.eq
import sql.condition.isNull
import sql.condition.eqNumber
import sql.read.ReadScope

/**
 * The caches live in this instance, so a reset made through one instance does not clear another
 * instance's caches.
 */
class PropertiesRepository(
    private val calculator: Calculator,
    private val db: Database,
    private val analytics: Analytics,
    private val onDataChanged: DataChangeListener,
) {
    /**
     * Holds one sheet at a time and is replaced when a different sheetId is asked for. resetCache
     * sets it to null. getGlobalCache reads it without the lock on its fast path.
     */
    private var globalCache: Cache? = null
    /**
     * Holds the cache for one sheet and element pair, built over globalCache; a request for any
     * other pair rebuilds it.
     */
    private var templateCache: Cache? = null
    /**
     * Guards cache creation and resetCache. Kotlin's coroutine Mutex is not reentrant, so code
     * holding it must not call a method that locks it again.
     */
    private val mutex = Mutex()

    // Untyped bonuses always stack; bonuses sharing a type are reduced according to the property's selection.
    private fun bonusFormulaParts(
        bonuses: List<ShortBonus>,
        bonusTypes: Map<Id?, OverrideSelection>?,
        calculatedProperties: Map<Id, CalculatedProperty>,
    ): List<CalculatorFormula.Part> {
        // A bonus is dropped when its value property calculated to an error, or when it has a
        // condition whose result is not BooleanResult true; a condition property missing from
        // calculatedProperties also drops it. A missing value property passes this filter but
        // yields no result below. Each surviving result is followed by a PLUS part: an untyped 2
        // plus a type with values 3 and 5 and no rule gives 2 + 5 +, and applyBonuses appends the
        // base value.
        return bonuses
            .filter { bonus ->
                calculatedProperties[bonus.valuePropertyId]?.result !is CalculationResult.ErrorResult &&
                    (bonus.conditionPropertyId == null ||
                        (calculatedProperties[bonus.conditionPropertyId]?.result as? CalculationResult.BooleanResult)?.value == true)
            }
            .groupBy { it.typeId }
            .flatMap { (typeId, typeBonuses) ->
                val results = typeBonuses.mapNotNull { calculatedProperties[it.valuePropertyId]?.result }
                if (typeId == null) {
                    results
                } else {
                    // A type with no entry, or a null map, falls back to USE_GREATEST. min and max
                    // use the results' own ordering, and an empty results list adds no part.
                    when (bonusTypes?.get(typeId) ?: OverrideSelection.USE_GREATEST) {
                        OverrideSelection.USE_ALL -> results
                        OverrideSelection.USE_LOWEST -> listOfNotNull(results.minOrNull())
                        OverrideSelection.USE_GREATEST -> listOfNotNull(results.maxOrNull())
                    }
                }
            }
            .flatMap { listOf(CalculatorFormula.Part.Value(it), CalculatorFormula.Part.Operator(Operator.PLUS)) }
    }

    /**
     * Evaluates the bonus parts followed by the base result as one formula. With no applicable
     * bonus, the formula holds only the base value.
     */
    private fun applyBonuses(
        bonuses: List<ShortBonus>,
        result: CalculationResult,
        bonusTypes: Map<Id?, OverrideSelection>?,
        supportFraction: Boolean,
        calculatedProperties: Map<Id, CalculatedProperty>,
    ): CalculationResult {
        val parts = bonusFormulaParts(bonuses, bonusTypes, calculatedProperties) + CalculatorFormula.Part.Value(result)
        return calculator.calculate(CalculatorFormula(parts), supportFraction)
    }

    private fun calculate(formula: CalculatorFormula, supportFraction: Boolean): CalculationResult =
        calculator.calculate(formula, supportFraction)

    /**
     * Stands in for a property that createCache never put into calculatedProperties. The error is
     * both the result and the result without bonuses, no override is active and the
     * too-many-overrides flag is off. The formula is still parsed against the uid map, so it can
     * be shown.
     */
    private fun recursionError(
        property: ShortProperty,
        calculatedByUid: Map<String, CalculatedProperty>,
    ): CalculatedProperty {
        val error = CalculationResult.ErrorResult("Recursion error", null)
        return CalculatedProperty(
            property.id,
            property.uid,
            property.name,
            CalculatorFormula.parse(property.formula, calculatedByUid),
            error,
            error,
            false,
            null,
        )
    }

    /**
     * Returns null when the condition or the overridden property has no calculated entry. The
     * replacement's result gets the overridden property's bonuses, type rules and fraction
     * setting, so a replacement of 10 on a property with a +2 bonus yields 12. The override is
     * active only when the condition calculated to BooleanResult true; any other result, including
     * an error, leaves it inactive.
     */
    private fun calculateOverride(
        shortOverride: ShortOverride,
        bonuses: List<ShortBonus>,
        replacement: CalculatedProperty,
        calculatedProperties: Map<Id, CalculatedProperty>,
        property: ShortProperty,
        propertyBonusTypes: Map<Id?, Map<Id?, OverrideSelection>>,
    ): CalculatedOverride? {
        val condition = calculatedProperties[shortOverride.conditionProperty] ?: return null
        val overridden = calculatedProperties[shortOverride.overriddenProperty] ?: return null
        val result = applyBonuses(
            bonuses,
            replacement.result,
            propertyBonusTypes[property.id],
            property.isSupportFraction,
            calculatedProperties,
        )
        val isActive = (condition.result as? CalculationResult.BooleanResult)?.value ?: false
        return CalculatedOverride(shortOverride, isActive, overridden.result, result, replacement.result)
    }

    /**
     * Reads every row it needs in one runOnIo block and returns an immutable snapshot. When
     * globalCache is given, its maps are the base and the rows read here are added over them. Its
     * calculated values also seed the evaluation, so template formulas can name sheet-level uids
     * without those being recalculated.
     */
    private suspend fun createCache(sheetId: Id, elementId: Id? = null, globalCache: Cache? = null): Cache =
        db.runOnIo {
            // Elements without a page are templates; their properties count as fromTemplate.
            val templateIds = query(
                from(ElementTable.INSTANCE).where { ElementTable.INSTANCE.elementIdColumn() eq sheetId and ElementTable.INSTANCE.templateColumn().isNull() },
                mapper = { Id(it.readLong(ElementTable.INSTANCE.id)) },
            ).toSet()
            // ItemRowMapper receives the template element ids. The filter keeps only rows whose
            // elementId equals the requested one, so the global build (null) gets sheet-level
            // properties and a template build gets that element's properties.
            val properties = into(
                JoinsKt.leftJoinPair(from(PropertyTable), ElementTable.INSTANCE) { p, e -> p.defaultedRefColumn eq e.id }.where { PropertyTable.referenceColumn eq sheetId },
                ItemRowMapper(templateIds),
            ).filter { it.elementId == elementId }
            // Bonuses are not narrowed to elementId: every bonus attached to an element of this
            // sheet is read, in the global build and again in each template build. The join
            // matches bonusValueColumn to the element id, and createBonus writes the element
            // there.
            val bonuses = into(
                JoinsKt.leftJoinTriple(JoinsKt.joinPair(from(BonusesTable), ElementTable.INSTANCE) { b, e -> b.bonusValueColumn() eq e.id }, BonusTypeTable.INSTANCE) { b, _, t -> b.bonusTypeIdColumn() eq t.id }
                    .where { ElementTable.INSTANCE.elementIdColumn() eq sheetId },
                EntityMapper,
            )
            // Overrides likewise cover every element of the sheet, joined on their owner column.
            val overrides = into(
                JoinsKt.joinPair(from(PropertyOverrideTable), ElementTable.INSTANCE) { o, e -> o.ownerColumn eq e.id }
                    .where { ElementTable.INSTANCE.elementIdColumn() eq sheetId },
                OwnerRowMapper,
            )
            // Tag names are grouped into a list per property id; a property without tags has no
            // key.
            val tagsByProperty = into(
                JoinsKt.joinPair(from(PropertyToTagTable.INSTANCE), PropertyTagTable.INSTANCE) { l, t -> l.tagColumn eq t.id }
                    .where { PropertyTagTable.INSTANCE.ownerColumn eq sheetId },
            ) { link, tag -> Id(readLong(link.propertyColumn)) to readString(tag.nameColumn) }
                .groupBy({ it.first }, { it.second })

            // Map plus keeps the right-hand value on equal keys, so rows read now replace same-id
            // entries taken from the global cache.
            val propertiesInfo = globalCache?.propertiesInfo.orEmpty() + properties.associateBy { it.id }
            val bonusesInfo = globalCache?.bonusesInfo.orEmpty() + bonuses.associateBy { it.id }
            val overridesInfo = globalCache?.overridesInfo.orEmpty() + overrides.associateBy { it.id }
            // Maps uid to id across global and new properties; if two properties share a uid,
            // associate keeps the later one.
            val propertiesByUid = propertiesInfo.values.associate { it.uid to it.id }
            // Each property's rule per bonus type; a typed bonus without one keeps the greatest.
            val propertyBonusTypes = globalCache?.propertyBonusTypes.orEmpty() + into(
                JoinsKt.joinPair(from(BonusTypeLinkTable.INSTANCE), PropertyTable) { l, p -> l.bonusTypeIdColumn() eq p.id }
                    .where { PropertyTable.referenceColumn eq sheetId },
            ) { link, _ ->
                Triple(Id(readLong(link.bonusTypeIdColumn())), Id(readLong(link.bonusTypeColumn())), OverrideSelection.values()[readLong(link.onMatchingBonusType()).toInt()])
            }.groupBy({ it.first }, { it.second to it.third }).mapValues { (_, rules) -> rules.toMap<Id?, OverrideSelection>() }
            // Bonuses without a target property are left out here, so they reach no formula;
            // buildBonus also returns null for them.
            val bonusesByPropertyId = bonusesInfo.values
                .filter { it.propertyId != null }
                .groupBy({ it.propertyId!! }, { it.id })
            // Looks each id up again in bonusesInfo, so an id without an entry is skipped instead
            // of failing.
            fun bonusesOf(id: Id) = bonusesByPropertyId[id].orEmpty().mapNotNull { bonusesInfo[it] }
            // For each property, holds the ids of the properties whose uids its formula names;
            // uids that match no property are dropped. The same map drives the evaluation order,
            // dependsOn, affects and hasDependencies.
            val dependenciesById = propertiesInfo.mapValues { (_, property) ->
                CalculatorFormula.findReferences(property.formula).mapNotNull { propertiesByUid[it] }.toSet()
            }

            // Mutable copies seeded with the global results. The loop adds each property as it is
            // evaluated, so formulas parsed later can resolve its uid.
            val calculatedByUid = globalCache?.calculatedByUid.orEmpty().toMutableMap()
            val calculatedProperties = globalCache?.calculatedProperties.orEmpty().toMutableMap()
            // Properties are evaluated in evaluationOrder, so a formula resolves the uids it names
            // and a bonus finds its value and condition property calculated, except within a cycle.
            evaluationOrder(properties, dependenciesById, ::bonusesOf).forEach { property ->
                val formula = CalculatorFormula.parse(property.formula, calculatedByUid)
                // The formula is evaluated once without bonuses. That value is kept as the base
                // result and reported as the result without bonuses.
                val baseResult = calculate(formula, property.isSupportFraction)
                val propertyBonuses = bonusesOf(property.id)
                // Bonus values and conditions are read from calculatedProperties as filled so far.
                // A bonus source not yet evaluated, as inside a cycle, has no entry and is
                // skipped.
                val result = applyBonuses(
                    propertyBonuses,
                    baseResult,
                    propertyBonusTypes[property.id],
                    property.isSupportFraction,
                    calculatedProperties,
                )
                // Stored under both id and uid, so formulas parsed later in this loop are resolved
                // against this entry.
                val calculated = CalculatedProperty(property.id, property.uid, property.fullName, formula, result, baseResult, false, null)
                calculatedProperties[property.id] = calculated
                calculatedByUid[property.uid] = calculated
            }

            // Each override needs a calculated replacement and a known overridden property.
            // Otherwise it is left out of calculatedOverrides, and buildOverride then falls back
            // to error results.
            val calculatedOverrides = overridesInfo.values.mapNotNull { shortOverride ->
                val replacement = calculatedProperties[shortOverride.propertyToOverrideWith] ?: return@mapNotNull null
                val property = propertiesInfo[shortOverride.overriddenProperty] ?: return@mapNotNull null
                val propertyBonuses = bonusesOf(property.id)
                // In a template build, calculatedProperties starts from the global values, where
                // an active override has already replaced the target's result. Taking
                // beforeOverride from the global entry keeps the target's own value as the before
                // value.
                val before = globalCache?.calculatedOverrides?.get(shortOverride.id)?.beforeOverride
                calculateOverride(shortOverride, propertyBonuses, replacement, calculatedProperties, property, propertyBonusTypes)
                    ?.let { shortOverride.id to if (before == null) it else CalculatedOverride(it.info, it.isActive, before, it.afterOverride, it.afterOverrideWithoutBonuses) }
            }.toMap()
            // An active replacement stands in for its target's value; with two or more active
            // ones the value stays and the property is flagged.
            calculatedOverrides.values.filter { it.isActive }.groupBy { it.info.overriddenProperty }.forEach { (target, active) ->
                val c = calculatedProperties[target] ?: return@forEach
                // This runs after the evaluation loop and changes only the target's entries by id
                // and uid; formulas already evaluated keep what they read. With one active
                // override, the target takes its result and base result and records the override
                // id. For example, a replacement of 15 on a target with a +2 bonus shows 17.
                val applied = if (active.size > 1) {
                    CalculatedProperty(c.id, c.uid, c.fullName, c.formula, c.result, c.withoutBonuses, true, null)
                } else {
                    CalculatedProperty(c.id, c.uid, c.fullName, c.formula, active[0].afterOverride, active[0].afterOverrideWithoutBonuses, false, active[0].info.id)
                }
                calculatedProperties[target] = applied
                calculatedByUid[applied.uid] = applied
            }

            // The index maps are grouped from the merged info maps, so a template cache also
            // indexes every global property, bonus and override.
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
                dependenciesById = dependenciesById,
                overridesByElementId = overridesInfo.values.groupBy({ it.elementId }, { it.id }),
                overridesByPropertyId = overridesInfo.values.groupBy({ it.overriddenProperty }, { it.id }),
                sheetId = sheetId,
                propertiesByUid = propertiesByUid,
                elementId = elementId,
                propertyBonusTypes = propertyBonusTypes,
                tagsByProperty = tagsByProperty,
            )
        }

    /**
     * [properties] with each one after the properties its formula names and those its bonuses take
     * their value and condition from; a property in a cycle comes where the cycle was entered.
     */
    private fun evaluationOrder(properties: List<ShortProperty>, dependencies: Map<Id, Set<Id>>, bonuses: (Id) -> List<ShortBonus>): List<ShortProperty> {
        // Only properties in the list are visited. A referenced id outside it, such as a global
        // property during a template build, is skipped because its value is already in the seeded
        // maps.
        val byId = properties.associateBy { it.id }
        val seen = HashSet<Id>()
        val ordered = ArrayList<ShortProperty>()
        fun visit(property: ShortProperty) {
            // Marking before recursing ends cycles. When A names B and B names A, visiting A
            // enters B, finds A already seen, and emits B before A.
            if (!seen.add(property.id)) return
            // Formula references are visited first, then each bonus's value and condition
            // properties. When A names B and B names C, the order is C, B, A.
            dependencies[property.id].orEmpty().mapNotNull { byId[it] }.forEach { visit(it) }
            bonuses(property.id).flatMap { listOfNotNull(byId[it.valuePropertyId], it.conditionPropertyId?.let(byId::get)) }.forEach { visit(it) }
            ordered += property
        }
        // Each property in the list is started from in order, so it appears exactly once, even
        // when nothing references it.
        properties.forEach { visit(it) }
        return ordered
    }

    /**
     * A null elementId reads the sheet-level cache. Otherwise it reads the template cache for that
     * element, which needs the global cache first.
     */
    private suspend fun getCache(sheetId: Id, elementId: Id?): Cache =
        if (elementId == null) getGlobalCache(sheetId) else getTemplateCache(sheetId, elementId)

    private suspend fun getGlobalCache(sheetId: Id): Cache {
        // Fast path without the lock. The check is repeated under the lock, so two callers racing
        // on a miss build the cache only once.
        globalCache?.takeIf { it.sheetId == sheetId }?.let { return it }
        return mutex.withLock {
            globalCache?.takeIf { it.sheetId == sheetId } ?: run {
                // The build is timed by an analytics trace.
                val trace = analytics.newTrace("create_cache")
                trace.start()
                val cache = createCache(sheetId)
                // Stored before the lock is released, so a waiting caller finds it in the locked
                // check.
                globalCache = cache
                trace.stop()
                cache
            }
        }
    }

    private suspend fun getTemplateCache(sheetId: Id, elementId: Id): Cache {
        // Reuses the template cache only when both sheet and element match.
        templateCache?.takeIf { it.sheetId == sheetId && it.elementId == elementId }?.let { return it }
        // The global cache is built before locking, the mutex is not reentrant; it is read again
        // under the lock, as a write may have reset it meanwhile.
        getGlobalCache(sheetId)
        Logger.d { "getTemplateCache creating cache for $sheetId $elementId" }
        return mutex.withLock {
            templateCache?.takeIf { it.sheetId == sheetId && it.elementId == elementId } ?: run {
                val trace = analytics.newTrace("create_cache")
                trace.start()
                // Rebuilding here with createCache, and storing the result, keeps globalCache in
                // step with the template built on top of it.
                val current = globalCache?.takeIf { it.sheetId == sheetId } ?: createCache(sheetId).also { globalCache = it }
                val cache = createCache(sheetId, elementId, current)
                templateCache = cache
                trace.stop()
                cache
            }
        }
    }

    /**
     * Target, value and condition are loaded as full models through getProperty with the bonus's
     * own element, which may select a different cache from the one passed. A bonus with no target,
     * or whose target is not found, gives null; a missing value or condition property leaves that
     * field null.
     */
    private suspend fun buildBonus(cache: Cache, id: Id): Bonus? {
        val bonus = cache.bonusesInfo[id]?.takeIf { it.propertyId != null } ?: return null
        val target = getProperty(cache.sheetId, bonus.propertyId!!, bonus.elementId) ?: return null
        val condition = bonus.conditionPropertyId?.let { getProperty(cache.sheetId, it, bonus.elementId) }
        val value = getProperty(cache.sheetId, bonus.valuePropertyId, bonus.elementId)
        return Bonus(bonus.id, bonus.elementId, bonus.elementName, target, value, condition, bonus.type, bonus.typeId)
    }

    private suspend fun buildOverride(cache: Cache, id: Id): PropertyOverride? {
        val shortOverride = cache.overridesInfo[id] ?: return null
        val overriddenProperty = cache.calculatedProperties[shortOverride.overriddenProperty]
        val calculatedOverride = cache.calculatedOverrides[shortOverride.id]
        // For each displayed result, the fallback order is: the calculated override's value, then
        // the property's own result if it is an error, then a fixed error. A replacement with a
        // number result but no calculated override therefore shows the fixed error.
        val replacement = getProperty(cache.sheetId, shortOverride.propertyToOverrideWith, shortOverride.elementId)?.let { property ->
            property.withResult(
                result = createResult(
                    calculatedOverride?.afterOverrideWithoutBonuses
                        ?: property.result.primaryResult as? CalculationResult.ErrorResult
                        ?: CalculationResult.ErrorResult("Replacement not calculated", null),
                ),
            )
        }
        // The overridden property gets the after-override value as its result and the
        // before-override value as its base result.
        val overridden = getProperty(cache.sheetId, shortOverride.overriddenProperty, shortOverride.elementId)?.let { property ->
            property.withResult(
                result = createResult(
                    calculatedOverride?.afterOverride
                        ?: property.result.primaryResult as? CalculationResult.ErrorResult
                        ?: CalculationResult.ErrorResult("Replacement not calculated", null),
                ),
                baseResult = createResult(
                    calculatedOverride?.beforeOverride
                        ?: property.result.primaryResult as? CalculationResult.ErrorResult
                        ?: CalculationResult.ErrorResult("Replacement not calculated", null),
                ),
            )
        }
        val condition = getProperty(cache.sheetId, shortOverride.conditionProperty, shortOverride.elementId)
        // The flag comes from the overridden property's calculated entry, which createCache sets
        // when two or more overrides of it are active.
        return PropertyOverride(
            shortOverride.id,
            shortOverride.elementId,
            overriddenProperty?.isToManyOverrides ?: false,
            overridden,
            replacement,
            condition,
        )
    }

    /**
     * Builds the view model from the cache alone, without touching the database.
     */
    private suspend fun buildPropertyWithResult(cache: Cache, property: ShortProperty): PropertyWithResult {
        // A property absent from calculatedProperties gets the recursion error instead, and an
        // error line is logged.
        val calculated = cache.calculatedProperties[property.id]
            ?: recursionError(property, cache.calculatedByUid).also {
                Logger.e { "Property ${property.name} wasn't calculated" }
            }
        // Counts the properties whose formulas name this one by scanning every entry of
        // dependenciesById.
        val dependentsCount = cache.dependenciesById.count { it.value.contains(property.id) }
        val calculatedOverride = calculated.activeOverrideId?.let { cache.calculatedOverrides[it] }
        // With an active override, the editable value lives in the replacement property, so
        // counter edits go there. For example, formula "8" with a result without bonuses of 8.0
        // gives IncrementDecrementSupport(source id, 8.0). Formula "4+4" gives none, because it
        // does not parse as a number.
        val valueSourceId = calculatedOverride?.info?.propertyToOverrideWith ?: property.id
        // A value is directly editable only when the source formula is a plain number equal to the result.
        val directValue = cache.propertiesInfo[valueSourceId]?.let { source ->
            (calculated.withoutBonuses as? CalculationResult.NumberResult)?.value
                ?.takeIf { it == source.formula.toDoubleOrNull() }
                ?.let { PropertyWithResult.IncrementDecrementSupport(source.id, it) }
        }
        // The visibleWhen condition applies only to properties on a non-template element. For all
        // other properties, visibility is true and no visibleWhen id is reported.
        val visibleWhenId = property.visibleWhen.takeIf { property.elementId != null && !property.isFromTemplate }
        val visibleWhen = visibleWhenId?.let { cache.calculatedProperties[it] }
        val maxValue = property.counterMaxProperty?.let { cache.calculatedProperties[it] }
        val maxValueInfo = property.counterMaxProperty?.let { cache.propertiesInfo[it] }

        // True when another property names this one, or when this property's own formula names a
        // property.
        val hasDependencies = dependentsCount > 0 || !cache.dependenciesById[property.id].isNullOrEmpty()
        // A base roll without its base gives no roll config; a pool starts with d6 counted by ranges.
        val roll = when (property.rollMode) {
            RollType.BASE_ROLL -> property.baseRollId?.let { RollMode.SimpleRoll(it) }
            RollType.POOL -> RollMode.Pool(property.poolDiceSize ?: 6L, property.poolCalculationStrategy ?: ScoringRule.COUNT_CATEGORIES)
            null -> null
        }
        // A condition that is missing or not boolean leaves the property visible.
        val visible = if (property.elementId != null && !property.isFromTemplate) {
            (visibleWhen?.result as? CalculationResult.BooleanResult)?.value ?: true
        } else {
            true
        }

        // Counter support is passed only when the property allows increment, but the simple-number
        // flag is set from directValue regardless.
        return PropertyWithResult(
            property.id,
            property.name,
            property.formula,
            calculated.formula,
            property.elementId,
            property.isFromTemplate,
            maxValue?.id,
            property.elementName,
            PropertyWithResult.PropertyResult.FACTORY.create(calculated.result, maxValue?.result),
            PropertyWithResult.PropertyResult.FACTORY.create(calculated.withoutBonuses, maxValue?.result),
            hasDependencies,
            property.uiMode,
            property.uid,
            property.isSupportFraction,
            property.isShowCounterOverflowError,
            roll,
            property.isCustomization,
            dependentsCount,
            property.isSupportReroll,
            property.isSupportRollEdit,
            calculated,
            calculatedOverride?.info?.propertyToOverrideWith,
            if (property.isCounterAllowIncrement) directValue else null,
            directValue != null,
            property.order,
            property.isExplodingDice,
            property.isPreferCalculator,
            maxValueInfo?.uiMode,
            visible,
            visibleWhen?.id,
            cache.tagsByProperty[property.id].orEmpty(),
        )
    }

    /**
     * Each setter like this writes one column for the id and then calls resetCache, so the change
     * appears on the next read. When no row has the id, nothing is updated, but the caches are
     * still dropped and listeners notified.
     */
    suspend fun changePoolDiceSize(id: Id, size: Long) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.poolDiceSide] = size })
        resetCache()
    }

    suspend fun changePreferCalculator(id: Id, value: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.preferCalculator] = value })
        resetCache()
    }

    /**
     * A null baseId clears the roll base.
     */
    suspend fun changeRollBase(id: Id, baseId: Id?) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.baseRoll] = baseId?.value })
        resetCache()
    }

    /**
     * Roll type and roll base are written together. The cache is reset only when a row was
     * actually updated; the result is true only when a base roll is chosen without its base.
     */
    suspend fun changeDiceMode(id: Id, parentId: Id?, rollType: RollType?): Boolean = db.runOnIo {
        // update's row count is compared with zero; with no matching row, nothing is reset and
        // false is returned. For example, BASE_ROLL with a null parentId on an existing row
        // returns true, while POOL with a parent returns false.
        val changed = update(
            PropertyTable,
            { PropertyTable.id eq id },
            {
                // A null rollType stores a null code and clears the roll mode.
                this[PropertyTable.onRollAddD20] = rollType?.code
                this[PropertyTable.baseRoll] = parentId?.value
            },
        ) > 0
        if (changed) resetCache()
        changed && rollType == RollType.BASE_ROLL && parentId == null
    }

    suspend fun changeSupportIncrement(id: Id, value: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.counterAllowIncrement] = value })
        resetCache()
    }

    /**
     * Inserted in a transaction, and resetCache runs after it completes. The element id goes in
     * bonusValueColumn, the column createCache joins to the element table; the target property
     * goes in bonusIdColumn.
     */
    suspend fun createBonus(
        elementId: Id,
        bonusType: Id?,
        valuePropertyId: Id,
        conditionPropertyId: Id?,
        targetPropertyId: Id,
        sheetId: Id,
    ) = db.transaction {
        insert(BonusesTable) {
            this[BonusesTable.bonusTypeIdColumn()] = bonusType?.value
            this[BonusesTable.valuePropColumn()] = valuePropertyId.value
            this[BonusesTable.conditionReferenceColumn()] = conditionPropertyId?.value
            this[BonusesTable.bonusIdColumn()] = targetPropertyId.value
            this[BonusesTable.bonusValueColumn()] = elementId.value
        }
    }.let { resetCache() }

    /**
     * The four ids fill the owner, overridden property, condition and replacement columns. The
     * override stays inactive until its condition property calculates to true.
     */
    suspend fun createOverride(elementId: Id, propertyId: Id, conditionPropertyId: Id, replacementPropertyId: Id) = db.runOnIo {
        db.insert(PropertyOverrideTable) {
            this[PropertyOverrideTable.ownerColumn] = elementId.value
            this[PropertyOverrideTable.overridePropertyColumn] = propertyId.value
            this[PropertyOverrideTable.activeWhenColumn] = conditionPropertyId.value
            this[PropertyOverrideTable.replaceWithColumn] = replacementPropertyId.value
        }
        resetCache()
    }

    /**
     * A new property gets a fresh random uid for formulas to refer to, and the formula "false" as
     * a flag or "0" otherwise. Overflow errors, calculator preference and counter increment start
     * on. Returns the id the insert produced, after the caches are reset.
     */
    suspend fun createProperty(
        sheetId: Id,
        name: String,
        elementId: Id?,
        asFlag: Boolean,
        customization: Boolean,
    ): Id = db.transaction {
        insert(PropertyTable) {
            this[PropertyTable.customization] = customization
            this[PropertyTable.nameColumn] = name
            this[PropertyTable.uid] = UUID.randomUUID().toString()
            this[PropertyTable.formulaText] = if (asFlag) "false" else "0"
            this[PropertyTable.defaultedRefColumn] = elementId?.value
            this[PropertyTable.referenceColumn] = sheetId.value
            this[PropertyTable.showCounterOverflowError] = true
            this[PropertyTable.preferCalculator] = true
            this[PropertyTable.counterAllowIncrement] = true
        }
    }.also { resetCache() }.let { Id(it) }

    /**
     * Deletes only the property row; bonus and override rows are not touched here.
     */
    suspend fun deleteProperty(id: Id) = db.runOnIo {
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
     * Returns the properties named in this property's formula, each built through getProperty with
     * the same elementId. An id not in the cache gives an empty list.
     */
    suspend fun dependsOn(sheetId: Id, id: Id, elementId: Id?): List<PropertyWithResult> {
        val cache = getCache(sheetId, elementId)
        val properties = cache.dependenciesById[id] ?: return emptyList()
        return properties.mapNotNull {
            getProperty(sheetId, it, elementId)
        }
    }

    /**
     * In a template cache, this also includes every global property.
     */
    suspend fun getAll(sheetId: Id, elementId: Id?): Map<Id, PropertyWithResult> {
        val cache = getCache(sheetId, elementId)
        return cache.propertiesInfo.mapValues { (_, prop) ->
            buildPropertyWithResult(cache, prop)
        }
    }

    /**
     * Built from calculated entries, so the values include bonuses and any single active override.
     */
    suspend fun getAllByUid(sheetId: Id, elementId: Id?): Map<String, CalculatedProperty> {
        val cache = getCache(sheetId, elementId)
        return cache.calculatedProperties.values.associateBy { it.uid }
    }

    suspend fun getBonus(sheetId: Id, id: Id, elementId: Id?): Bonus? {
        val cache = getCache(sheetId, elementId)
        return buildBonus(cache, id)
    }

    /**
     * Reads the counterDefaultValue column of the property with this id and turns the stored
     * ordinal into ExtremeMode. Returns null when no row matches or the column is null.
     */
    suspend fun calculateSheet(id: Id): ExtremeMode? = db.runOnIo {
        query(
            from(PropertyTable).where { PropertyTable.id eq id },
            mapper = { it[PropertyTable.counterDefaultValue]?.let { mode -> ExtremeMode.values()[mode.toInt()] } },
        ).firstOrNull()
    }

    /**
     * Ids come from bonusesByElementId; an element without bonuses gives an empty list.
     */
    suspend fun getElementBonuses(sheetId: Id, elementId: Id?): List<Bonus> {
        val cache = getCache(sheetId, elementId)
        val ids = cache.bonusesByElementId[elementId]
        return ids?.mapNotNull {
            buildBonus(cache, it)
        }.orEmpty()
    }

    /** The properties an element holds, read from the database. */
    suspend fun getElementEffects(elementId: Id): List<ShortProperty> = db.runOnIo {
        // Reads straight from the database rather than the cache, and passes an empty template id
        // set, unlike createCache.
        into(
            JoinsKt.leftJoinPair(from(PropertyTable), ElementTable.INSTANCE) { p, e -> p.defaultedRefColumn eq e.id }
                .where { PropertyTable.defaultedRefColumn eq elementId },
            ItemRowMapper(emptySet()),
        )
    }

    /** Attaches the property to the element. */
    suspend fun setElementEffect(effect: ShortProperty, elementId: Id) = db.runOnIo {
        // Moves the property by rewriting defaultedRefColumn, the column createCache joins to the
        // element.
        update(PropertyTable, { PropertyTable.id eq effect.id }, { this[PropertyTable.defaultedRefColumn] = elementId.value })
        resetCache()
    }

    /** The sheet-level property an element takes its default (name, primary value) from. */
    suspend fun createDefaultProperty(sheetId: Id, id: Id): PropertyWithResult? = getProperty(sheetId, id)

    /**
     * Each id is rebuilt through getProperty; ids whose property is missing are skipped.
     */
    suspend fun getElementProperties(sheetId: Id, elementId: Id?): List<PropertyWithResult> {
        val ids = getElementPropertiesIds(sheetId, elementId)
        return ids.mapNotNull { getProperty(sheetId, it, elementId) }
    }

    suspend fun getElementPropertiesIds(sheetId: Id, elementId: Id?): List<Id> {
        val cache = getCache(sheetId, elementId)
        // An element without properties in this cache gives an empty list.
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
     * Builds a fresh PropertyWithResult from the chosen cache on each call. Returns null when the
     * id is not among that cache's properties.
     */
    suspend fun getProperty(sheetId: Id, id: Id, elementId: Id? = null): PropertyWithResult? {
        val cache = getCache(sheetId, elementId)
        return cache.propertiesInfo[id]?.let {
            buildPropertyWithResult(cache, it)
        }
    }

    suspend fun getPropertyBonuses(sheetId: Id, id: Id, elementId: Id?): List<Bonus> {
        val cache = getCache(sheetId, elementId)
        // Bonuses targeting the property, built through buildBonus, which drops any whose target
        // is not found.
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
     * The counter buttons pass the new value (current ± 1, the max, 0), which replaces the formula.
     * It is written in Double form: 8 gives "8.0".
     */
    suspend fun incrementDecrement(id: Id, increment: Double) = db.runOnIo {
        // The new formula is a plain number, so buildPropertyWithResult keeps offering counter
        // edits while it matches the result without bonuses.
        update(
            PropertyTable,
            { PropertyTable.id eq id },
            { this[PropertyTable.formulaText] = increment.toString() },
        )
    }.let { resetCache() }

    /**
     * Signals listeners keyed on PropertyTable; resetCache calls this after dropping the caches.
     */
    fun notifyDataChanged() {

        onDataChanged.notifyChanged(PropertyTable)

    }

    /**
     * observeChanges and observeProperties return this same flow.
     */
    fun observeDataChanged(): Flow<Unit> = onDataChanged.observe(PropertyTable)

    fun observeChanges(): Flow<Unit> = observeDataChanged()

    fun observeProperties(): Flow<Unit> = observeDataChanged()

    /**
     * The customization flag defaults to false, so a rename that does not pass it clears the flag.
     */
    suspend fun renameProperty(id: Id, name: String, isCustomization: Boolean = false) = db.runOnIo {
        update(
            PropertyTable,
            { PropertyTable.id eq id },
            {
                this[PropertyTable.nameColumn] = name
                this[PropertyTable.customization] = isCustomization
            },
        )
        resetCache()
    }

    /**
     * The inverse of dependsOn: returns the properties whose formulas name id, each built through
     * getProperty.
     */
    suspend fun affects(sheetId: Id, id: Id, elementId: Id?): List<PropertyWithResult> {
        val cache = getCache(sheetId, elementId)

        return cache.dependenciesById.filterValues {
            it.contains(id)
        }.keys.mapNotNull { getProperty(sheetId, it, elementId) }
    }

    /**
     * Both caches are cleared under the mutex, so a build in progress finishes before they are
     * dropped. Listeners are notified after the lock is released.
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
        // Stores the enum ordinal, which calculateSheet reads back; null clears it.
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.counterDefaultValue] = extremeMode?.ordinal })
        resetCache()
    }

    suspend fun setCounterMaxValue(id: Id, increment: Id?) {
        db.runOnIo {

            // A missing row and a null max both count as having no max.
            val hadNoMaxValue = query(
                from(PropertyTable).where { PropertyTable.id eq id },
                mapper = { it[PropertyTable.counterMax] },
            ).firstOrNull() == null

            update(
                PropertyTable,
                { PropertyTable.id eq id },
                {
                    this[PropertyTable.counterMax] = increment?.value
                    // The overflow error is turned on only when a first max is set. Changing an
                    // existing max leaves the stored overflow setting as it is.
                    if (hadNoMaxValue) this[PropertyTable.showCounterOverflowError] = true
                },
            )
            resetCache()
        }

    }

    suspend fun setVisibleWhen(id: Id, maxId: Id?) = db.runOnIo {
        // maxId names the property whose boolean result controls visibility; null removes the
        // condition.
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.visibleWhen] = maxId?.value })
        resetCache()
    }

    suspend fun supportsFraction(sheetId: Id, elementId: Id?, id: Id): Boolean {
        val property = getProperty(sheetId, id, elementId)
        // False when the property is not found.
        return (property?.isSupportFraction == true)
    }

    suspend fun temporaryApplyBonusesForOverride(
        sheetId: Id,
        elementId: Id?,
        replacement: PropertyWithResult,
        overridden: PropertyWithResult,
    ): PropertyWithResult {
        // Previews an override without writing anything or changing the cache. The replacement's
        // primary result gets the overridden property's bonuses, type rules and fraction setting.
        // For example, a replacement of 10 with a +2 bonus previews 12, with the replacement's
        // full result of 10 kept as the base result.
        val cache = getCache(sheetId, elementId)
        val bonuses = cache.bonusesByPropertyId[overridden.id].orEmpty().mapNotNull { cache.bonusesInfo[it] }
        val result = applyBonuses(
            bonuses,
            replacement.result.primaryResult,
            cache.propertyBonusTypes[overridden.id],
            overridden.isSupportFraction,
            cache.calculatedProperties,
        )
        return replacement.withResult(
            result = createResult(result),
            baseResult = replacement.result,
        )
    }

    /**
     * Only the parts passed are written; the others keep their values.
     */
    suspend fun updateOverride(
        overrideId: Id,
        originalPropertyId: Id? = null,
        overrideWithId: Id? = null,
        conditionPropertyId: Id? = null,
    ) = db.runOnIo {
        // resetCache runs after the update, whichever columns were written.
        db.update(
            PropertyOverrideTable,
            { PropertyOverrideTable.id eq overrideId },
            {
                originalPropertyId?.let { this[PropertyOverrideTable.overridePropertyColumn] = it.value }
                overrideWithId?.let { this[PropertyOverrideTable.replaceWithColumn] = it.value }
                conditionPropertyId?.let { this[PropertyOverrideTable.activeWhenColumn] = it.value }
            },
        )
        resetCache()
    }

    /**
     * Snapshot of one build. Lookups by element use null for sheet-level entries, and
     * calculatedProperties and calculatedByUid hold the same entries under id and under uid.
     * elementId is null for the global cache and names the element otherwise; the getters compare
     * sheetId and elementId to decide whether to reuse a cache.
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
        val tagsByProperty: Map<Id, List<String>>,
    )

    suspend fun updateShowCounterOverflow(id: Id, checked: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.showCounterOverflowError] = checked })
        resetCache()
    }

    /**
     * The fraction setting is passed to the calculator for this property's formula and bonuses on
     * the next build.
     */
    suspend fun updateSupportFraction(id: Id, checked: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.supportFraction] = checked })
        resetCache()
    }

    suspend fun updateUiMode(id: Id, mode: DisplayStyle?) = db.runOnIo {
        // Stores the enum ordinal; null clears it.
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.uiMode] = mode?.ordinal })
        resetCache()
    }

    suspend fun changeAllowRollEdit(id: Id, allowEditRoll: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.supportRollEdit] = allowEditRoll })
        resetCache()
    }

    suspend fun changeAllowReroll(id: Id, allowReroll: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.supportReroll] = allowReroll })
        resetCache()
    }

    suspend fun changeBonusCondition(id: Id, conditionPropertyId: Id?) = db.runOnIo {
        // A null condition makes the bonus unconditional in bonusFormulaParts.
        update(BonusesTable, { BonusesTable.id eq id }, { this[BonusesTable.conditionReferenceColumn()] = conditionPropertyId?.value })
        resetCache()
    }

    suspend fun changeBonusTarget(id: Id, target: Id) = db.runOnIo {
        update(BonusesTable, { BonusesTable.id eq id }, { this[BonusesTable.bonusIdColumn()] = target?.value })
        resetCache()
    }

    suspend fun changeBonusType(id: Id, typeId: Id?) = db.runOnIo {
        // A null type makes the bonus stack with all others, with no type rule applied.
        update(BonusesTable, { BonusesTable.id eq id }, { this[BonusesTable.bonusTypeIdColumn()] = typeId?.value })
        resetCache()
    }

    suspend fun changeBonusValue(id: Id, valuePropertyId: Id) = db.runOnIo {
        update(BonusesTable, { BonusesTable.id eq id }, { this[BonusesTable.valuePropColumn()] = valuePropertyId?.value })
        resetCache()
    }

    suspend fun changeExplodingDice(id: Id, isExploding: Boolean) = db.runOnIo {
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.explodingDice] = isExploding })
        resetCache()
    }

    suspend fun changePoolCalculation(id: Id, poolCalculation: ScoringRule) = db.runOnIo {
        // Stores the strategy's id rather than its ordinal.
        update(PropertyTable, { PropertyTable.id eq id }, { this[PropertyTable.poolCalculationStrategy] = poolCalculation.id })
        resetCache()
    }
}

// The repository's reads, conditions and results on the SQL layer and the Java models.

private fun <R> Database.query(query: Fetchable<*>, mapper: (ReadScope) -> R): List<R> =
    fetch(query) { scope, _ -> mapper(scope) }

/**
 * Lets where clauses compare a column with an Id directly through its numeric value; a null Id
 * compares with null.
 */
private infix fun Column.eq(id: Id?): Condition = eqNumber(id?.value)

/**
 * Wraps a result with no max value.
 */
private fun createResult(result: CalculationResult): PropertyWithResult.PropertyResult =
    PropertyWithResult.PropertyResult.FACTORY.create(result, null)

/**
 * Copies every field unchanged except result and baseResult. baseResult defaults to the current
 * result without bonuses.
 */
private fun PropertyWithResult.withResult(
    result: PropertyWithResult.PropertyResult,
    baseResult: PropertyWithResult.PropertyResult? = resultWithoutBonuses,
) = copy(
    id, name, formulaRaw, formula, elementId, isFromTemplate, maxValuePropertyId, elementName, result, baseResult,
    dependsOrAffectsProperty, uiMode, uid, isSupportFraction, isShowCounterOverflowError, rollMode, customization,
    dependencyCount, isSupportReroll, isSupportRollEdit, calculatedProperty, activeReplacementValuePropertyId,
    incrementDecrementSupport, isSimpleNumber, order, isExplodingDice, isPreferCalculator, maxValueUiMode, isVisible,
    visibleWhenId, tags,
)
