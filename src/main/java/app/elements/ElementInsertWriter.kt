/*
 * Fills every column of a new element row from an ElementDetails plus the separately passed title,
 * order, element id and template id. Nullable inputs are written as NULL rather than skipped, and
 * enum-like settings are stored as their codes.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import database.write.InsertBuilder
import java.util.Locale

internal class ElementInsertWriter(
  private val w: ElementDetails,
  private val name: String?,
  private val order: Long,
  private val id: Id,
  private val templateId: Id?,
) : Function2<InsertBuilder, ElementTable, Unit> {
  override fun invoke(p1: InsertBuilder, p2: ElementTable) {
    insertElement(p1, p2)
  }

  // Boolean flags are stored as 1/0.
  private fun insertElement(insert: InsertBuilder, it: ElementTable) {
    insert.set(it.clickStrategyColumn, w.clickStrategy.code)
    insert.set(it.uiModeColumn, w.uiMode.code)
    // A missing primary or secondary property id writes NULL.
    insert.set(it.primaryItemColumn, w.primaryPropertyId?.value)
    insert.set(it.secondaryItemColumn, w.secondaryPropertyId?.value)
    // An explicit name takes precedence; w.name is used only when name is null.
    insert.set(it.titleColumnKey, name ?: w.name)
    insert.set(it.orderKeyColumn, order)
    insert.set(it.elementIdColumn, id.value)
    insert.set(it.templateColumn, templateId?.value)
    // The category path is stored lowercased with the default locale, the same way
    // TemplateNameFilter lowercases its filter, so equality and prefix matches line up.
    insert.set(it.templateCategoryPathColumn, w.templateCategoryPath?.lowercase(Locale.getDefault()))
    insert.set(it.showPropertiesOnPageColumn, if (w.isShowPropertiesOnPage) 1L else 0L)
    insert.set(it.descriptionColumn, w.description)
    insert.set(it.showBonusesOnPageColumn, if (w.isShowBonusesOnPage) 1L else 0L)
    insert.set(it.showDescriptionOnPageColumn, if (w.isShowDescriptionOnPage) 1L else 0L)
    // At most one of the two plus-strategy columns gets a value: the template column for
    // PredefinedTemplate, the category column for ChooseFromCategory. Any other strategy leaves
    // both NULL.
    insert.set(it.plusStrategyTemplateColumn, (w.plusClickStrategy as? ElementCreationStrategy.PredefinedTemplate)?.id?.value)
    insert.set(it.plusStrategyCategoryColumn, (w.plusClickStrategy as? ElementCreationStrategy.ChooseFromCategory)?.category)
    insert.set(it.alwaysShowPlusColumn, if (w.isShowPlus) 1L else 0L)
    insert.set(it.shortInfoColumn, w.shortInfo)
    // This uses the same 1/0 encoding as the other flags, written with the condition inverted.
    insert.set(it.primaryAsHeaderColumn, if (!w.isPrimaryAsHeader) 0L else 1L)
    insert.set(it.appBarWhenColumn, w.appBarWhen?.value)
  }
}
