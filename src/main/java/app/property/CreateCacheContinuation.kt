/*
 * Builds or reuses a calculated property cache for one sheet, scoped to the elements whose
 * template is the given element. If the given cache is non-null and the element row exists, the
 * cache is returned with only the current element switched. Otherwise properties, bonus type
 * links, overrides and bonuses are loaded for that scope and merged with the entries of any given
 * cache. Properties are then calculated in rounds ordered by their dependencies, and the results
 * are packed into a new PropertiesCache with lookup maps by element, property and uid.
 */
package app.property

import co.touchlab.kermit.Logger
import database.schema.Database
import app.expression.CalculatorFormula
import app.features.id.Id
import query.joinPair
import query.leftJoinPair
import query.leftJoinTriple
import query.wherePair
import query.whereSingle
import query.whereTriple
import schema.BonusTable
import app.schema.BonusTypeLinkTable
import app.schema.BonusTypeTable
import app.schema.ElementTable
import app.schema.PropertyOverrideTable
import app.schema.PropertyTable

/**
 * Both the early-return check and the full rebuild depend on cache and elementId, so a null cache
 * always forces a rebuild and a null elementId never takes the early return.
 */
internal suspend fun Database.createCache(
    cache: PropertiesRepository.PropertiesCache?,
    elementId: Id?,
    repository: PropertiesRepository,
    sheetId: Id,
): PropertiesRepository.PropertiesCache {
    Logger.d { "createCache $sheetId $elementId" }
    // An element that exists is served from the given cache
    if (cache != null && elementId != null && selectList(
            from(ElementTable).whereSingle { element -> element.id equal elementId },
        ) { element -> element.id }.firstOrNull() != null
    ) {
        // Nothing is reloaded or recalculated on this path; every map of the given cache is kept
        // as it is.
        return cache.copy(currentElementId = elementId)
    }
    Logger.d { "createCache for template $elementId" }
    // The join is a left join, so when no element row is matched the element is null and the
    // property's elementId falls back to the elementId parameter.
    val rawProperties = selectPairList(
        from(PropertyTable)
            .leftJoinPair(ElementTable) { property, element -> property.elementId equal element.id }
            .wherePair { _, element -> (element.sheetId equal sheetId) and (element.templateId equal elementId) },
    ) { property, element ->
        ShortProperty(
            id = property.id,
            elementId = element?.id ?: elementId,
            uid = property.uid,
            fullName = property.fullName,
            formula = property.formula,
            isSupportFraction = property.isSupportFraction,
            baseRollId = property.baseRollId,
            counterMaxProperty = property.counterMaxProperty,
        )
    }.associateBy { it.id }
    // A base roll that is not among the loaded properties is dropped
    val loadedProperties = rawProperties.mapValues { (_, property) ->
        if (property.baseRollId != null && rawProperties[property.baseRollId] == null) {
            property.copy(baseRollId = null)
        } else {
            property
        }
    }
    Logger.d { "loaded raw properties ${loadedProperties.size}" }
    // Starts from the global cache's bonus type selections; the links loaded below add to these
    // per property or replace single entries.
    val overridesByType = mutableMapOf<Id, MutableMap<Id, OverrideSelection>>()
    overridesByType.putAll(repository.getGlobalPropertiesCache()?.propertiesBonusTypes ?: emptyMap())
    val bonusTypeLinks = selectTripleList(
        from(PropertyTable)
            .joinPair(BonusTypeLinkTable) { property, link -> link.propertyId equal property.id }
            .leftJoinTriple(ElementTable) { property, _, element -> property.elementId equal element.id }
            .whereTriple { _, _, element -> (element.sheetId equal sheetId) and (element.templateId equal elementId) },
    ) { property, link, _ -> property.id to (link.bonusTypeId to link.overrideSelection) }
    for ((propertyId, bonusType) in bonusTypeLinks) {
        val bonusTypes = overridesByType.getOrPut(Id(propertyId)) { mutableMapOf() }
        // A missing ordinal, or one that no OverrideSelection entry has, resolves to USE_GREATEST;
        // for example, a stored null becomes USE_GREATEST.ordinal before the lookup.
        val ordinal = bonusType.second ?: OverrideSelection.USE_GREATEST.ordinal
        bonusTypes[Id(bonusType.first)] = OverrideSelection.values().firstOrNull { it.ordinal == ordinal }
            ?: OverrideSelection.USE_GREATEST
    }
    // Grouped by the property being overridden, so rawOverrides[p] lists every override that
    // targets property p.
    val rawOverrides = selectPairList(
        from(PropertyOverrideTable)
            .joinPair(ElementTable) { override, element -> override.elementId equal element.id }
            .wherePair { _, element -> (element.sheetId equal sheetId) and (element.templateId equal elementId) },
    ) { override, element ->
        ShortOverride(
            id = override.id,
            elementId = element.id,
            overriddenProperty = override.overriddenProperty,
            conditionProperty = override.conditionProperty,
            propertyToOverrideWith = override.propertyToOverrideWith,
        )
    }.groupBy { it.overriddenProperty }
    Logger.d { "loaded raw overrides ${rawOverrides.size}" }
    // The bonus type is left-joined, so bonusModifier is null for a bonus without a matching type
    // row.
    val rawBonusList = selectTripleList(
        from(BonusTable)
            .joinPair(ElementTable) { bonus, element -> bonus.elementId equal element.id }
            .leftJoinTriple(BonusTypeTable) { bonus, _, bonusType -> bonus.bonusTypeId equal bonusType.id }
            .whereTriple { _, element, _ -> (element.sheetId equal sheetId) and (element.templateId equal elementId) },
    ) { bonus, element, bonusType ->
        ShortBonus(
            id = bonus.id,
            elementId = element.id,
            propertyId = bonus.propertyId,
            valuePropertyId = bonus.valuePropertyId,
            conditionPropertyId = bonus.conditionPropertyId,
            bonusTypeId = bonus.bonusTypeId,
            bonusModifier = bonusType?.bonusModifier,
        )
    }
    Logger.d { "loaded raw bonuses ${rawBonusList.size}" }
    // Map plus lets the right side win, so on a duplicate id the entry from the given cache
    // replaces the one just loaded.
    val properties = loadedProperties + (cache?.propertiesInfo ?: emptyMap())

    // Built from the merged map, so uids of cached properties resolve too; if two properties share
    // a uid, the one met last keeps it.
    val idsByUid = properties.values.associate { it.uid to it.id }
    Logger.d { "idsByUid ${idsByUid.size}" }
    val bonusesById = rawBonusList.groupBy { it.propertyId }
    Logger.d { "bonusesById ${bonusesById.size}" }
    // Formula names that match no known uid are dropped here, so an unknown name never blocks a
    // property from being calculated.
    val formulaDependency = loadedProperties.values.associate { v ->
        v.id to CalculatorFormula.extractPropertyNames(v.formula).mapNotNull { idsByUid[it] }.toSet()
    }
    // The full dependency set adds the value and condition properties of each bonus and the
    // condition and replacement properties of each override; it only decides the calculation
    // order, while localDependency below is what gets stored.
    val dependency = loadedProperties.values.associate { v ->
        v.id to ((formulaDependency[v.id] ?: emptySet()) + (bonusesById[v.id] ?: emptyList())
            .flatMap { b -> listOf(b.valuePropertyId, b.conditionPropertyId) } + (rawOverrides[v.id] ?: emptyList())
            .flatMap { o -> listOf(o.conditionProperty, o.propertyToOverrideWith) })
    }
    Logger.d { "dependencyWithModifiers ${dependency.size}" }
    val toCalculate = loadedProperties.values.toMutableList()
    val propertiesByUid = mutableMapOf<String, CalculatedProperty>()
    val calculatedProperties = mutableMapOf<Id, CalculatedProperty>()
    val calculatedOverrides = mutableMapOf<Id, CalculatedOverride>()
    val loadedIds = toCalculate.map { it.id }.toSet()
    // Overrides whose target is not a loaded property are kept aside and evaluated after the loop;
    // with a null elementId there are none.
    val templateOverrides = if (elementId != null) {
        rawOverrides.filter { it.key !in loadedIds }.values.flatten()
    } else {
        null
    }
    Logger.d { "templateOverrides ${templateOverrides?.size}" }
    if (cache != null) {
        // Seeding with cached results means dependencies on cached properties already count as
        // calculated in the first round.
        propertiesByUid.putAll(cache.calculatedProperties.values.associateBy { it.uid })
        calculatedProperties.putAll(cache.calculatedProperties)
        calculatedOverrides.putAll(cache.calculatedOverrides)
    }
    val existingUids = loadedProperties.values.map { it.uid }.toSet() + (cache?.idsByUid?.keys ?: emptySet())
    Logger.d { "existingUids ${existingUids.size}" }
    // Each round calculates the properties whose dependencies are all calculated;
    // a round without progress gives the rest an error value
    while (toCalculate.isNotEmpty()) {
        val processedProperties = mutableListOf<ShortProperty>()

        toCalculate.forEach { property ->
            val deps = dependency[property.id] ?: emptySet()
            // Results are added to calculatedProperties right away, so a later property in the
            // same round can use one from earlier in it: with list order [A, B] and B depending on
            // A, both finish in one round, but with [B, A] B waits for the next round.
            if (calculatedProperties.keys.containsAll(deps)) {
                val formula = CalculatorFormula.parse(property.formula, propertiesByUid)
                val accessor = repository.calculateAccessor(
                    formula,
                    property.isSupportFraction,
                )
                val bonuses = bonusesById[property.id] ?: emptyList()
                // The bonus accessor wraps the plain accessor; the plain one stays in the result
                // as the value without bonuses.
                val accessorWithBonus = repository.calculateBonusAccessor(
                    bonuses,
                    accessor,
                    overridesByType[property.id],
                    property.isSupportFraction,
                    calculatedProperties,
                )
                val calculatedProperty = CalculatedProperty(
                    property.id,
                    property.uid,
                    property.fullName,
                    formula,
                    accessorWithBonus,
                    accessor,
                    false,
                    null,
                )
                // Overrides whose accessor comes back null are dropped.
                val propertyOverrides = (rawOverrides[property.id] ?: emptyList()).mapNotNull {
                    repository.calculateOverrideAccessor(
                        override = it,
                        bonuses = bonuses,
                        calculatedProperty = calculatedProperty,
                        calculatedProperties = calculatedProperties,
                        property = property,
                        overridesByType = overridesByType,
                    )
                }
                // Only active overrides from another element count. With two or more, the plain
                // result is kept and the seventh argument flags too many overrides if the property
                // has no element or belongs to another one. With exactly one, its after-override
                // values and its id are used. With none, the result is left unchanged.
                val copyWith = when {
                    propertyOverrides.count { it.isActive && it.info.elementId != elementId } > 1 -> calculatedProperty.copy(
                        calculatedProperty.id, calculatedProperty.uid, calculatedProperty.fullName, calculatedProperty.formula,
                        calculatedProperty.result, calculatedProperty.withoutBonuses,
                        property.elementId == null || property.elementId != elementId,
                        calculatedProperty.activeOverrideId,
                    )

                    else -> propertyOverrides.firstOrNull { it.isActive && it.info.elementId != elementId }?.let { active ->
                        calculatedProperty.copy(
                            calculatedProperty.id, calculatedProperty.uid, calculatedProperty.fullName, calculatedProperty.formula,
                            active.afterOverride,
                            active.afterOverrideWithoutBonuses,
                            calculatedProperty.isToManyOverrides,
                            active.info.id,
                        )
                    } ?: calculatedProperty
                }
                // Every calculated override is stored, inactive ones included, keyed by its own
                // id.
                calculatedOverrides += propertyOverrides.associateBy { it.info.id }
                propertiesByUid += property.uid to copyWith
                calculatedProperties += property.id to copyWith
                processedProperties.add(property)
            }
        }
        // A round without progress means the rest can never be satisfied, for example A and B
        // depending on each other or a property depending on itself; giving each an error accessor
        // empties toCalculate, so the loop ends.
        if (processedProperties.isEmpty()) {
            toCalculate.forEach { property ->
                val accessor = repository.createErrorPropertyAccessor(property, propertiesByUid)
                propertiesByUid += property.uid to accessor
                calculatedProperties += property.id to accessor
                processedProperties.add(property)
            }
        }
        toCalculate -= processedProperties
    }
    Logger.d { "toCalculate ${toCalculate.size}" }
    // These overrides target properties from the given cache, so they are evaluated against its
    // data; one whose target has no info or no calculated value is skipped. Only
    // calculatedOverrides is updated here, and the target's calculated value is left as it is.
    templateOverrides?.forEach { override ->
        val property = properties[override.overriddenProperty] ?: return@forEach
        val calculatedProperty = calculatedProperties[override.overriddenProperty] ?: return@forEach
        val bonuses = bonusesById[override.overriddenProperty] ?: emptyList()
        repository.calculateOverrideAccessor(
            override = override,
            bonuses = bonuses,
            calculatedProperty = calculatedProperty,
            calculatedProperties = calculatedProperties,
            property = property,
            overridesByType = overridesByType,
        )?.let {
            calculatedOverrides[override.id] = it
        }
    }
    Logger.d { "templateOverrides ${templateOverrides?.size}" }
    // Cached entries come last, so associateBy below keeps the cached entry when an id appears in
    // both lists.
    val overridesInfo = rawOverrides.values.flatten() + (cache?.overridesInfo?.values ?: emptyList())
    val bonuses = rawBonusList + (cache?.bonusesInfo?.values ?: emptyList())
    // The stored dependency holds only formula references plus the counter maximum property, and
    // only for the loaded properties; bonus and override links are left out.
    val localDependency = formulaDependency.toMutableMap().apply {
        loadedProperties.values.forEach { v ->
            if (v.counterMaxProperty != null) {
                this[v.id] = (this[v.id] ?: emptySet()) + v.counterMaxProperty
            }
        }
    }
    // bonusesByPropertyId and overridesByEntityId leave out the current element's own bonuses and
    // overrides, while the by-element maps keep every entry; properties without an element are not
    // in propertiesByElementId.
    return PropertiesRepository.PropertiesCache(
        propertiesInfo = properties,
        bonusesInfo = bonuses.associateBy { it.id },
        overridesInfo = overridesInfo.associateBy { it.id },
        propertiesByUid = propertiesByUid,
        calculatedProperties = calculatedProperties,
        calculatedOverrides = calculatedOverrides,
        propertiesByElementId = properties.values.filter { it.elementId != null }
            .groupBy({ it.elementId!! }) { it.id },
        bonusesByElementId = bonuses.groupBy({ it.elementId }) { it.id },
        bonusesByPropertyId = bonuses.filter { it.elementId != elementId && it.propertyId != null }
            .groupBy({ it.propertyId!! }) { it.id },
        propertyDependency = localDependency,
        overridesByElementId = overridesInfo.groupBy({ it.elementId }) { it.id },
        overridesByEntityId = overridesInfo.filter { it.elementId != elementId }
            .groupBy({ it.overriddenProperty }) { it.id },
        sheetId = sheetId,
        idsByUid = idsByUid,
        currentElementId = elementId,
        propertiesBonusTypes = overridesByType,
    )
}
