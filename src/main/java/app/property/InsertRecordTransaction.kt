/*
 * Inserts one property row into the given database and returns the Long that insert yields. When a
 * defaulted reference is given, it first selects the largest order key among rows that share that
 * reference and customization flag, then places the new row after it.
 */
package app.property

import app.features.id.Id
import app.schema.PropertyTable
import app.util.Defaults
import database.schema.Database
import query.whereSingle
import sql.condition.and
import sql.condition.eqNumber

internal class InsertRecordTransaction(
  private val defaultedRefId: Id?,
  private val customization: Boolean,
  private val referenceId: Id,
  private val name: String,
  private val formulaBoolean: Boolean
) : (Database) -> Long {
  override fun invoke(db: Database): Long {
    // Next order key after the highest one among rows with the same parent and customization flag
    val orderKey = defaultedRefId?.let { defaultedRef ->
      val parent = defaultedRef.value
      val isCustomization = if (customization) 1L else 0L

      val currentMax = db.select(
        db.from(PropertyTable).whereSingle {
          and(
            eqNumber(it.defaultedRefColumn, parent),
            eqNumber(it.customization, isCustomization)
          )
        }
      ) { readLong(it.orderKey.max) }.firstOrNull() ?: 0L

      // Example: an existing maximum of 4 gives 5, and no matching rows give 0 + 1 = 1.
      currentMax + 1L
    }

    return db.insert(PropertyTable) {
      setLong(it.referenceColumn, referenceId.value)
      setString(it.nameColumn, name)
      // Each insert draws a fresh uid from the shared generator.
      setRaw(it.uid, Defaults.uidGenerator.next())
      setNullableLong(it.defaultedRefColumn, defaultedRefId?.value)
      setNullableLong(it.customization, if (customization) 1L else 0L)
      // Without defaultedRefId, orderKey stays null and is stored as null.
      setNullableLong(it.orderKey, orderKey)
      // formulaText is written raw as the literal false when formulaBoolean is true and as 0
      // otherwise.
      setRaw(it.formulaText, if (formulaBoolean) "false" else "0")
    }
  }
}
