package db

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {
    @Test
    fun newDatabaseHasEveryTableAndItsColumns() {
        val db = newDatabase()
        SessionStore.TABLES.forEach { table ->
            val columns = db.sqlite.rawQuery("PRAGMA table_info(${table.tableName})", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
            }
            // The table name serves as the failure message, and list equality makes column order
            // part of the check.
            assertEquals(table.tableName, table.columns.map { it.name }, columns)
        }
    }
}
