package app.property

import app.elements.DisplayStyle
import app.features.id.Id
import app.schema.ElementTable
import app.schema.PropertyTable
import database.schema.Nullable2
import reader.ReadScope

/**
 * Maps one property row, with its optional joined element row, to a ShortProperty; selectedId only
 * affects isSelected.
 */
internal class ItemRowMapper(
  private val selectedId: Id
) : (ReadScope, PropertyTable, Nullable2<ElementTable>) -> ShortProperty {
  override fun invoke(
    scope: ReadScope,
    property: PropertyTable,
    element: Nullable2<ElementTable>
  ): ShortProperty {
    val defaultedRefRaw = scope.readLong(property.defaultedRefColumn)
    val reference = scope.readString(element[ReferenceExtractorAlt])
    val name = scope.readRequiredString(property.nameColumn)
    val defaultedRef = defaultedRefRaw?.let(::Id)

    // An unknown roll code becomes a null rollType instead of failing.
    val rollType = scope.readLong(property.onRollAddD20)?.let { code ->
      RollType.values().firstOrNull { it.code == code }
    }
    // Flag columns are true only when they hold exactly 1; null or any other value reads as false.
    return ShortProperty(
      id = scope.readRequiredLong(property.id).let(::Id),
      name = name,
      formula = scope.readString(property.formulaText).orEmpty(),
      parentId = defaultedRef,
      parentName = reference,
      uiMode = scope.readLong(property.uiMode)
        ?.toInt()
        ?.let { uiModeRaw ->
          DisplayStyle.values().firstOrNull { uiModeRaw == it.ordinal }
        }
        ?: DisplayStyle.NORMAL,
      uid = scope.readString(property.uid) ?: error("uid is missing in db"),
      supportFraction = scope.readLong(property.supportFraction) == 1L,
      showCounterOverflowError = scope.readLong(property.showCounterOverflowError) == 1L,
      rollType = rollType,
      poolCalculationStrategy = scope.readLong(property.poolCalculationStrategy)
        ?.let { id ->
          ScoringRule.values().firstOrNull { it.id == id }
        },
      onRollBaseRollProperty = scope.readLong(property.baseRoll)?.let(::Id),
      onRollDieSideOrPoolSuccess = scope.readLong(property.poolDiceSide),
      hasCustomization = (scope.readLong(property.customization) == 1L) && defaultedRef != null,
      supportReroll = scope.readLong(property.supportReroll) == 1L,
      supportRollEdit = scope.readLong(property.supportRollEdit) == 1L,
      counterMaxProperty = scope.readLong(property.counterMax)?.let(::Id),
      counterAllowIncrement = scope.readLong(property.counterAllowIncrement) == 1L,
      fullName = reference?.let { "$it:$name" } ?: name,
      isSelected = defaultedRef != null && defaultedRef == selectedId,
      orderKey = scope.readLong(property.orderKey) ?: 0L,
      visibleWhen = scope.readLong(property.visibleWhen)?.let(::Id),
      explodingDice = scope.readLong(property.explodingDice) == 1L && rollType != RollType.POOL,
      preferCalculator = scope.readLong(property.preferCalculator) == 1L
    )
  }
}
