/*
 * Stores bonus type titles and, for each pair of ids, the OverrideSelection chosen when bonus
 * types match. Reads run through runOnIo and writes run in transactions, and saving a selection
 * replaces its link row and then clears the properties cache.
 */
package app.bonuses

import app.db.runOnIo
import app.features.id.Id
import app.property.OverrideSelection
import app.property.PropertiesRepository
import app.schema.BonusTypeLinkTable
import app.schema.BonusTypeTable
import app.schema.BonusTypeLinkTable.INSTANCE as BonusTypeLinkTable
import app.schema.BonusTypeTable.INSTANCE as BonusTypeTable
import database.schema.Database
import query.whereSingle
import sql.condition.and
import sql.condition.eqNumber

class BonusTypesRepository(
  private val database: Database,
  private val propertiesRepository: PropertiesRepository
) {
  /**
   * Wraps the value the insert returns in an Id.
   */
  suspend fun insertBonusType(bonusTypeId: Id, title: String): Id = database.inTransaction {
    insert(BonusTypeTable) {
      setString(it.titleColumn(), title)
      setLong(it.bonusTypeIdColumn(), bonusTypeId.value)
    }.run(::Id)
  }

  /**
   * Matches bonusId against bonusTypeColumn and bonusTypeId against bonusTypeIdColumn; a missing
   * row or null value becomes the USE_GREATEST ordinal.
   */
  suspend fun getBonusType(id: Id, bonusTypeId: Id, bonusId: Id) = database.runOnIo { db ->
    val index = db.select(db.from(BonusTypeLinkTable).whereSingle {
      and(
        it.bonusTypeColumn().eqNumber(bonusId.value),
        it.bonusTypeIdColumn().eqNumber(bonusTypeId.value)
      )
    }) { getLongOrNull(it.onMatchingBonusType()) }.firstOrNull()?.toInt() ?: OverrideSelection.USE_GREATEST.ordinal
    // Unknown or missing stored ordinals fall back to USE_GREATEST
    OverrideSelection.values().firstOrNull { it.ordinal == index } ?: OverrideSelection.USE_GREATEST
  }

  /**
   * Returns id and title pairs for rows whose bonusTypeIdColumn equals id, or an empty result when
   * none match.
   */
  suspend fun getBonusTypes(id: Id) = database.runOnIo { db ->
    db.select(db.from(BonusTypeTable).whereSingle {
      it.bonusTypeIdColumn().eqNumber(id.value)
    }) { getLong(it.idColumn()).run(::Id) to getString(it.titleColumn()) }
  }

  suspend fun saveOnMatchingBonusType(propertyId: Id, bonusTypeId: Id, onMatchingBonusType: OverrideSelection) {
    // Deleting before inserting in one transaction makes a repeated save replace the pair's row
    // instead of adding another.
    database.inTransaction {
      delete(BonusTypeLinkTable) {
        and(
          it.bonusTypeIdColumn().eqNumber(propertyId.value),
          it.bonusTypeColumn().eqNumber(bonusTypeId.value)
        )
      }
      insert(BonusTypeLinkTable) {
        setLong(it.bonusTypeIdColumn(), propertyId.value)
        setLong(it.bonusTypeColumn(), bonusTypeId.value)
        // The enum is stored by ordinal, so reordering OverrideSelection changes what saved rows
        // mean.
        setInt(it.onMatchingBonusType(), onMatchingBonusType.ordinal)
      }
    }
    propertiesRepository.resetCache()
  }
}
