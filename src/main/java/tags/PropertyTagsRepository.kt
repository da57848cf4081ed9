/*
 * Keeps per-owner tags and attaches them to properties through a link table, where each link can
 * carry an optional condition property id. Writes run in a transaction and then notify the change
 * listener for the link table, which subscribeToChanges exposes as a flow. Reads run through
 * runOnIo. Tag names are stored lowercased and trimmed, and are returned capitalized.
 */
package tags

import app.data.DataChangeListener
import app.db.runOnIo
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.PropertyTagTable
import app.schema.PropertyToTagTable
import app.schema.PropertyTagTable.INSTANCE as PropertyTagTable
import app.schema.PropertyToTagTable.INSTANCE as PropertyToTagTable
import database.schema.Database
import kotlinx.coroutines.flow.Flow
import query.joinPair
import query.leftJoinPair
import query.wherePair
import query.whereSingle
import sql.condition.and
import sql.condition.eq
import sql.condition.eqNumber
import sql.condition.eqString
import sql.condition.isNull

class PropertyTagsRepository(
    private val db: Database,
    private val onDataChanged: DataChangeListener,
    private val propertiesRepository: PropertiesRepository
) {

    fun subscribeToChanges(): Flow<Unit> = onDataChanged.observe(PropertyToTagTable)

    suspend fun addTag(
        ownerId: Id,
        propertyId: Id,
        name: String
    ) {
        // For example, " Garden " becomes "garden", so both spellings resolve to the same tag row.
        val tagName = name.lowercase().trim()

        // Empty or whitespace-only names return before any database work or notification.
        if (tagName.isBlank()) {
            return
        }

        db.inTransaction {
            // Reuse the owner's tag with this name, or create it
            val tagId = whereSingle(from(PropertyTagTable)) {
                and(eqNumber(it.ownerColumn, ownerId.value), eqString(it.nameColumn, tagName))
            }.into {
                getLong(it.idColumn)
            }.firstOrNull() ?: insert(PropertyTagTable) {
                set(it.ownerColumn, ownerId.value)
                set(it.nameColumn, tagName)
            }

            // The link is inserted without looking for an existing link between this property and
            // tag.
            insert(PropertyToTagTable) {
                set(it.propertyColumn, propertyId.value)
                set(it.tagColumn, tagId)
            }
        }

        // This is sent only after the transaction block completes, and it names only the link
        // table, even when a new tag row was created.
        onDataChanged.notifyChanged(PropertyToTagTable)
    }

    // Names of the owner's tags that are not yet attached to the property
    suspend fun getSuggestions(
        ownerId: Id,
        propertyId: Id
    ) = db.runOnIo {
        // The property filter sits in the join condition, so tags linked to this property join a
        // link row and all others join nulls. The where clause keeps the null rows. For example,
        // an owner with "garden" and "pool", where only "pool" is linked, yields "Garden".
        wherePair(leftJoinPair(from(PropertyTagTable), PropertyToTagTable) { p, t ->
            and(eq(p.idColumn, t.tagColumn), eqNumber(t.propertyColumn, propertyId.value))
        }) { p, t ->
            and(eqNumber(p.ownerColumn, ownerId.value), isNull(t.nullOr { idColumn }))
        }.into { tags, _ ->
            getString(tags.nameColumn).capitalize()
        }
    }

    suspend fun getTags(
        sheetId: Id,
        propertyId: Id,
        fromElementId: Id?
    ) = db.runOnIo {
        // The inner join keeps only tags that have links, and these are then restricted to this
        // property's links. There is no owner filter.
        wherePair(joinPair(from(PropertyTagTable), PropertyToTagTable) { p, t ->
            eq(p.idColumn, t.tagColumn)
        }) { t, r ->
            eqNumber(r.propertyColumn, propertyId.value)
        }.into { tags, p ->
            InternalTag(
                id = Id(getLong(tags.idColumn)),
                name = getString(tags.nameColumn).capitalize(),
                conditionProperty = getLongOrNull(p.conditionColumn)?.let(::Id)
            )
        }.map {
            // Each stored condition id is resolved through propertiesRepository.getProperty with
            // the sheet and element ids. Links with no condition get null.
            Tag(
                id = it.id,
                name = it.name,
                condition = it.conditionProperty?.let { property -> propertiesRepository.getProperty(sheetId, property, fromElementId) },
                )
        }
    }

    suspend fun removeTag(tagId: Id, propertyId: Id) {
        db.inTransaction {
            // Only the link row is deleted, so the tag itself remains and shows up again in
            // getSuggestions.
            db.delete(PropertyToTagTable) {
                and(eqNumber(it.tagColumn, tagId.value), eqNumber(it.propertyColumn, propertyId.value))
            }
        }

        onDataChanged.notifyChanged(PropertyToTagTable)
    }

    suspend fun setTagCondition(
        tagId: Id,
        propertyId: Id,
        conditionId: Id?
    ) {
        db.inTransaction {
            // A null conditionId clears the link's condition.
            db.update(PropertyToTagTable, {
                and(eqNumber(it.tagColumn, tagId.value), eqNumber(it.propertyColumn, propertyId.value))
            }) {
                set(it.conditionColumn, conditionId?.value)
            }
        }

        onDataChanged.notifyChanged(PropertyToTagTable)
    }

    /**
     * Holds the raw condition id before it is resolved into a property.
     */
    private data class InternalTag(
        val id: Id,
        val name: String,
        val conditionProperty: Id?
    )
}
