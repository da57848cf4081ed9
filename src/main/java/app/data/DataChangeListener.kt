package app.data

import database.schema.Table
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Tells observers of a table that its rows changed. Writers call notifyChanged(table) after
 * writing; observe(table) emits once per such call for that table.
 */
class DataChangeListener {
    private val changes = MutableSharedFlow<String>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun notifyChanged(table: Table) {
        changes.tryEmit(table.tableName)
    }

    fun onChanged(table: Table) = notifyChanged(table)

    fun emit(table: Table) = notifyChanged(table)

    fun observe(table: Table): Flow<Unit> = changes.filter { it == table.tableName }.map { }
}
