/*
 * Inserts one property row for a TemplateProperty, attaching it to the element through the
 * defaulted-reference column and storing the given reference id and uid. Most values are copied
 * straight from the TemplateProperty. Some column names differ from their source fields:
 * onRollAddD20 takes rollMode, baseRoll takes rollAsBonusTo, poolCalculationStrategy takes
 * emptyPoolStrategy, showCounterOverflowError takes showCounterOverflow, and visibleWhen takes
 * visibleWhenId. Any change must keep these pairings.
 */
package app.elements

import app.elements.ElementsRepository.TemplateProperty
import app.features.id.Id
import app.schema.PropertyTable
import database.write.InsertBuilder

internal class TemplateInsertWriter(
  private val w: TemplateProperty,
  private val elementId: Long,
  private val reference: Id,
  private val uid: String,
) : Function2<InsertBuilder, PropertyTable, Unit> {
  override fun invoke(p1: InsertBuilder, p2: PropertyTable) {
    insertTemplate(p1, p2)
  }

  private fun insertTemplate(insert: InsertBuilder, it: PropertyTable) {
    insert.set(it.counterAllowIncrement, w.counterAllowIncrement)
    insert.set(it.defaultedRefColumn, elementId)
    insert.set(it.nameColumn, w.name)
    insert.set(it.referenceColumn, reference.value)
    insert.set(it.counterDefaultValue, w.counterDefaultValue)
    insert.set(it.uiMode, w.uiMode)
    insert.set(it.uid, uid)
    insert.set(it.onRollAddD20, w.rollMode)
    insert.set(it.baseRoll, w.rollAsBonusTo)
    insert.set(it.poolDiceSide, w.poolDiceSide)
    insert.set(it.poolCalculationStrategy, w.emptyPoolStrategy)
    insert.set(it.customization, w.customization)
    insert.set(it.supportFraction, w.supportFraction)
    insert.set(it.showCounterOverflowError, w.showCounterOverflow)
    insert.set(it.supportReroll, w.supportReroll)
    insert.set(it.supportRollEdit, w.supportRollEdit)
    insert.set(it.orderKey, w.order)
    insert.set(it.visibleWhen, w.visibleWhenId)
    insert.set(it.explodingDice, w.explodingDice)
    insert.set(it.preferCalculator, w.preferCalculator)
  }
}
