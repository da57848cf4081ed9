/*
 * Turns one database row into a ShortProperty, reading each property column through the ReadScope
 * and the joined element's reference, which may be absent. Stored numeric codes are mapped back to
 * enums, and several columns are combined into derived values such as a display label and
 * selection state.
 */
package app.property

import app.elements.DisplayStyle
import app.features.id.Id
import app.schema.ElementTable
import app.schema.PropertyTable
import database.schema.Nullable2
import reader.ReadScope

/**
 * Maps one property row, with its optional joined element row, to a ShortProperty; templateIds only
 * affects isSelected.
 */
internal class ItemRowMapper(
  private val templateIds: Set<Id>
) : (ReadScope, PropertyTable, Nullable2<ElementTable>) -> ShortProperty {
  override fun invoke(
    scope: ReadScope,
    property: PropertyTable,
    element: Nullable2<ElementTable>
  ): ShortProperty {
    val defaultedRefRaw = scope.readLongOrNull(property.defaultedRefColumn)
    val reference = scope.readStringOrNull(element.nullOr(ReferenceExtractorAlt))
    val name = scope.readRequiredString(property.nameColumn)
    val defaultedRef = defaultedRefRaw?.let(::Id)

    // A missing or unmatched code yields a null rollType rather than an error, and this value also
    // gates exploding dice below.
    val rollType = scope.readLongOrNull(property.onRollAddD20)?.let { code ->
      RollType.values().firstOrNull { it.code == code }
    }
    // uiMode is matched by ordinal, and a missing or out-of-range value falls back to NORMAL. A
    // missing uid throws. Each flag is true only when its column holds exactly 1. Customization
    // also requires a defaulted reference. The label is reference:name when a reference exists,
    // for example abc and Str give abc:Str, and just name otherwise. Exploding dice is forced off
    // for POOL rolls, and a missing orderKey reads as 0.
    return ShortProperty(
      scope.readRequiredLong(property.id).let(::Id),
      name,
      scope.readStringOrNull(property.formulaText).orEmpty(),
      defaultedRef,
      reference,
      scope.readLongOrNull(property.uiMode)
        ?.toInt()
        ?.let { uiModeRaw ->
          DisplayStyle.values().firstOrNull { uiModeRaw == it.ordinal }
        }
        ?: DisplayStyle.NORMAL,
      scope.readStringOrNull(property.uid) ?: error("uid is missing in db"),
      scope.readLongOrNull(property.supportFraction) == 1L,
      scope.readLongOrNull(property.showCounterOverflowError) == 1L,
      rollType,
      scope.readLongOrNull(property.poolCalculationStrategy)
        ?.let { id ->
          ScoringRule.values().firstOrNull { it.id == id }
        },
      scope.readLongOrNull(property.baseRoll)?.let(::Id),
      scope.readLongOrNull(property.poolDiceSide),
      (scope.readLongOrNull(property.customization) == 1L) && defaultedRef != null,
      scope.readLongOrNull(property.supportReroll) == 1L,
      scope.readLongOrNull(property.supportRollEdit) == 1L,
      scope.readLongOrNull(property.counterMax)?.let(::Id),
      scope.readLongOrNull(property.counterAllowIncrement) == 1L,
      reference?.let { "$it:$name" } ?: name,
      defaultedRef != null && defaultedRef in templateIds,
      scope.readLongOrNull(property.orderKey) ?: 0L,
      scope.readLongOrNull(property.visibleWhen)?.let(::Id),
      scope.readLongOrNull(property.explodingDice) == 1L && rollType != RollType.POOL,
      scope.readLongOrNull(property.preferCalculator) == 1L
    )
  }
}
