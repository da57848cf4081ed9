/*
 * Keeps sheet rows in SheetTable and reads them back as Sheet and PropertyRef values. Each write
 * runs inside database.runOnIo and then calls notifyChanged on the shared DataChangeListener.
 * observeAll listens for those notices and re-runs getAll, so any write made here refreshes open
 * lists. Flags such as template, deleted and the sync fields are stored as 1 or 0 longs and turned
 * back into booleans when rows are read. Deleting only marks the row, and getAll then leaves it
 * out.
 */
package sheet.repository

import app.data.DataChangeListener
import app.db.runOnIo
import app.features.id.Id
import app.schema.SheetTable
import app.util.AppDispatchers
import app.util.Clock
import database.schema.Database
import database.schema.select
import database.schema.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNull
import sql.condition.notEquals
import sql.condition.or

class SheetRepository(
    private val database: Database,
    private val onDataChanged: DataChangeListener,
    private val backgroundDelete: SheetItem
) {
    /**
     * The category is lowercased before it is stored, so "Work" is saved as "work"; a null
     * category writes null and clears the column.
     */
    suspend fun setCategory(id: Id, category: String?) {
        database.runOnIo { db ->
            db.update(
                table = SheetTable.instance,
                where = { it.id eqNumber id.value },
                constants = { it.templateCategory to category?.lowercase() }
            )
            // The notice is sent inside the runOnIo block after the update, so observers re-query
            // only once the new value is written.
            onDataChanged.notifyChanged(SheetTable.instance)
        }
    }

    /**
     * Counts the sheets whose template flag matches [forTemplates].
     */
    suspend fun countSheets(forTemplates: Boolean): Int {
        // Reads the count column of the first result row; with no row or a null count it returns
        // 0, and the Long is narrowed to Int. Only the template flag is filtered, so rows marked
        // deleted are counted too.
        return database.runOnIo { db ->
            db.select(
                from = SheetTable.instance,
                where = { table ->
                    table.template eqNumber (if (forTemplates) 1L else 0L)
                }
            ) { (table) ->
                readLongOrNull(table.id.countColumn)
            }
                .firstOrNull()
                ?.toInt()
                ?: 0
        }
    }

    /**
     * Marks the sheet as deleted instead of removing its row, then hands the id to
     * backgroundDelete and notifies observers.
     */
    suspend fun delete(id: Id) {
        database.runOnIo {
            database.update(
                table = SheetTable.instance,
                where = { table ->
                    table.id eqNumber id.value
                },
                constants = { table ->
                    table.deleted to 1L
                }
            )

            backgroundDelete.delete(id)
            onDataChanged.notifyChanged(SheetTable.instance)
        }
    }

    /**
     * Loads the sheet with the given id, or null if there is none.
     */
    suspend fun getSheet(id: Id): Sheet? = withContext(AppDispatchers.instance.ioDispatcher) {
        // No deleted filter applies, so a sheet marked deleted still loads. A null requiresSync or
        // hasSyncError reads as false, and any stored value other than 1 also reads as false.
        return@withContext database.select(
            from = SheetTable.instance,
            where = { table ->
                table.id eqNumber id.value

            }
        ) { (table) ->
            Sheet(
                identifier = Id(readIdValue(table.id)),
                name = readString(table.name),
                templateCategory = readNullableString(table.templateCategory),
                template = readLong(table.template) == 1L,
                backupFile = readNullableString(table.backupFile),
                requiresSync = readLongOrNull(table.requiresSync)
                    ?.let { it == 1L }
                    ?: false,
                hasSyncError = readLongOrNull(table.hasSyncError)
                    ?.let { it == 1L }
                    ?: false,
                lastSyncTime = readLongOrNull(table.lastSyncTime),
                createdAt = readLongOrNull(table.createdTimestamp)
            )
        }
            .firstOrNull()
    }

    /**
     * Lists the sheets that are not deleted and whose template flag matches [forTemplates], ordered by name.
     */
    suspend fun getAll(forTemplates: Boolean = false): List<PropertyRef> = withContext(AppDispatchers.instance.ioDispatcher) {
        // A SQL comparison with NULL is never true, so rows whose deleted column is null would
        // fail notEquals 1 alone; the isNull branch keeps them.
        database.select(
            from = SheetTable.instance,
            where = { table ->
                and(
                    left = table.template eqNumber (if (forTemplates) 1L else 0L),
                    right = or(
                        left = table.deleted notEquals 1,
                        right = table.deleted.isNull()
                    )
                )
            },
            orderBy = { table ->
                table.name.ascending()
            }
        ) { (table) ->
            PropertyRef(
                reference = Id(readIdValue(table.id)),
                name = readString(table.name),
                category = readNullableString(table.templateCategory),
                template = readLong(table.template) == 1L
            )
        }
    }

    /**
     * onStart emits Unit so the first list loads at once without waiting for a change. mapLatest
     * cancels a getAll still running when a newer change arrives, so only the latest query result
     * is emitted.
     */
    fun observeAll(forTemplates: Boolean): Flow<List<PropertyRef>> {
        return onDataChanged.observe(SheetTable.instance)
            .onStart { emit(Unit) }
            .mapLatest { getAll(forTemplates) }
    }

    /**
     * The name is stored as given, without the lowercasing applied to categories.
     */
    suspend fun rename(id: Id, name: String) {
        database.runOnIo { db ->
            db.update(
                table = SheetTable.instance,
                where = { it.id eqNumber id.value },
                constants = { it.name to name }
            )
            onDataChanged.notifyChanged(SheetTable.instance)
        }
    }

    /**
     * Sets only hasSyncError; requiresSync and lastSyncTime are left unchanged until
     * updateBackupDate runs.
     */
    suspend fun setBackupError(id: Id) {
        database.runOnIo { db ->
            db.update(
                table = SheetTable.instance,
                where = { it.id eqNumber id.value },
                constants = { it.hasSyncError to 1L }
            )
            onDataChanged.notifyChanged(SheetTable.instance)
        }
    }

    /**
     * Writes the current Clock time and clears both hasSyncError and requiresSync in one update,
     * so a successful sync also clears an earlier error.
     */
    suspend fun updateBackupDate(id: Id) {
        database.runOnIo { db ->
            db.update(
                table = SheetTable.instance,
                where = { it.id eqNumber id.value },
                constants = {
                    listOf(it.lastSyncTime to Clock.instance.now(),
                    it.hasSyncError to 0L,
                    it.requiresSync to 0L)
                }
            )
            onDataChanged.notifyChanged(SheetTable.instance)
        }
    }
}
