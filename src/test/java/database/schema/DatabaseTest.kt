/*
 * Checks the query layer against a fresh database: joins of two tables read through separate
 * aliases, rollback when a transaction throws, and moving work off the main thread. The sheet and
 * page helpers insert rows with only the required columns set and return the new ids, which the
 * assertions compare with the ids read back.
 */
package database.schema

import android.app.Application
import android.os.Looper
import app.db.runOnIo
import app.schema.PageTable
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import query.joinPair
import query.leftJoinPair
import sql.condition.eq
import sql.condition.eqNumber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val db = newDatabase()
    private val pages = PageTable.INSTANCE

    private fun sheet(name: String) = db.insert(SheetTable) { setString(it.name, name); setLong(it.template, 0) }
    private fun page(sheet: Long, name: String) = db.insert(pages) {
        setString(it.nameColumn(), name); setLong(it.pageIdColumn(), sheet); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 0)
    }

    @Test
    fun joinedTablesSharingColumnNamesReadTheirOwnColumns() {
        val a = sheet("Sheet A")
        sheet("Sheet B")
        val page = page(a, "Page 1")
        // Each side of the join is read through its own alias, p or s, so the page's id and name
        // and the sheet's id and name come back as four distinct values, not two repeated ones.
        val joined = db.into(db.from(pages).joinPair(SheetTable) { p, s -> p.pageIdColumn() eq s.id }) { p, s ->
            listOf(readId(p.id), readString(p.nameColumn()), readId(s.id), readString(s.name))
        }
        assertEquals(listOf(listOf<Any>(page, "Page 1", a, "Sheet A")), joined)

        // The left join keeps Sheet B, which has no page, and nullOr makes the page column
        // nullable, so its name reads as null instead of failing.
        val pageNames = db.into(db.from(SheetTable).leftJoinPair(pages) { s, p -> p.pageIdColumn() eq s.id }) { s, p ->
            readString(s.name) to readStringOrNull(p.nullOr { nameColumn() })
        }
        // The results are compared as sets because the join does not fix row order.
        assertEquals(setOf("Sheet A" to "Page 1", "Sheet B" to null), pageNames.toSet())
    }

    @Test
    fun aFailingTransactionLeavesNothing() {
        // The exception thrown inside inTransaction has to reach the caller unchanged.
        assertThrows(IllegalStateException::class.java) {
            db.inTransaction {
                page(sheet("Kept?"), "Gone")
                throw IllegalStateException("fail")
            }
        }
        // The count row reads 0, which shows the sheet insert was undone as well as the page
        // insert.
        assertEquals(listOf(0L), db.into(db.from(SheetTable)) { readLong(it.id.countColumn) })
    }

    @Test
    fun runOnIoLeavesTheMainThread() = runOnMain {
        assertFalse(db.runOnIo { Looper.myLooper() == Looper.getMainLooper() })
        // The id returned by the insert is the delete condition, and exactly one deleted row shows
        // that only that page matched.
        assertEquals(1, db.delete(pages) { it.id eqNumber page(sheet("S"), "P") })
    }
}
