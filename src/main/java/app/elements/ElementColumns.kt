/*
 * Gives ElementTable's column methods property syntax for the element helpers. Each getter has no
 * backing field, so every read calls the table's method again and nothing is cached. Being
 * internal, these properties are visible only inside this module.
 */
package app.elements

import app.schema.ElementTable

// The element helpers read ElementTable's columns as properties (t.uiModeColumn); the table
// declares them as methods (uiModeColumn()). Each property is its method's column.

internal val ElementTable.elementIdColumn get() = elementIdColumn()
/**
 * No getter declares a type: each property's type is inferred from its method's return type. A
 * change to that return type reaches every caller without an edit here.
 */
internal val ElementTable.templateColumn get() = templateColumn()
internal val ElementTable.titleColumnKey get() = titleColumnKey()
internal val ElementTable.orderKeyColumn get() = orderKeyColumn()
internal val ElementTable.descriptionColumn get() = descriptionColumn()
internal val ElementTable.uiModeColumn get() = uiModeColumn()
internal val ElementTable.primaryItemColumn get() = primaryItemColumn()
internal val ElementTable.secondaryItemColumn get() = secondaryItemColumn()
internal val ElementTable.clickStrategyColumn get() = clickStrategyColumn()
internal val ElementTable.showBonusesOnPageColumn get() = showBonusesOnPageColumn()
internal val ElementTable.showPropertiesOnPageColumn get() = showPropertiesOnPageColumn()
internal val ElementTable.showDescriptionOnPageColumn get() = showDescriptionOnPageColumn()
internal val ElementTable.templateCategoryPathColumn get() = templateCategoryPathColumn()
internal val ElementTable.plusStrategyCategoryColumn get() = plusStrategyCategoryColumn()
internal val ElementTable.plusStrategyTemplateColumn get() = plusStrategyTemplateColumn()
internal val ElementTable.alwaysShowPlusColumn get() = alwaysShowPlusColumn()
internal val ElementTable.shortInfoColumn get() = shortInfoColumn()
internal val ElementTable.temporaryColumn get() = temporaryColumn()
internal val ElementTable.primaryAsHeaderColumn get() = primaryAsHeaderColumn()
/**
 * A column method added to ElementTable gets no property until a matching line is added to this
 * list.
 */
internal val ElementTable.appBarWhenColumn get() = appBarWhenColumn()
