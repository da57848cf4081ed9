/*
 * Tests SheetRepository against a fresh database. Rows are inserted straight into SheetTable by
 * create and read back through the repository, so each check covers only the repository's reads
 * and writes. The delete callback passed to the repository appends every id it receives to
 * deleted, which lets a test see what delete reported.
 */
package sheet.repository

import android.app.Application
import app.data.DataChangeListener
import app.features.id.Id
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.coroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetRepositoryTest {
    private val db = newDatabase()
    private val deleted = ArrayList<Id>()
    private val repository = SheetRepository(db, DataChangeListener()) { deleted.add(it) }

    /**
     * Writes the row directly with a fixed createdTimestamp of 1000, so createdAt can be checked
     * exactly later.
     */
    private fun create(name: String, template: Boolean = false) = Id(db.insert(SheetTable) {
        setString(it.name, name); setInt(it.template, if (template) 1 else 0); setLong(it.createdTimestamp, 1000L)
    })

    @Test
    fun sheetsAreCountedListedRenamedAndSoftDeleted() = runOnMain {
        val b = create("Bard")
        val a = create("Archer")
        create("Template", template = true)
        // Three rows exist, but the template is not counted, which leaves 2.
        assertEquals(2, repository.countSheets(false))
        // Sorted by name: Archer comes before Bard although Bard was inserted first.
        assertEquals(listOf("Archer", "Bard"), repository.getAll(false).map { it.name })

        repository.rename(a, "Zealot")
        repository.setCategory(a, "Heroes")
        repository.delete(b)
        assertEquals(listOf(b), deleted)
        // The category is read back lowercased ("Heroes" becomes "heroes"), and the deleted Bard
        // is left out of the list.
        assertEquals(listOf(PropertyRef(a, "Zealot", "heroes", false)), repository.getAll(false))
        // The deleted row can still be fetched by id, so delete only hides it from getAll.
        assertNotNull(repository.getSheet(b))
        assertNull(repository.getSheet(Id(999)))
    }

    @Test
    fun backupErrorAndBackupDateAreStored() = runOnMain {
        val id = create("Cleric")
        // Sets requiresSync directly so that updateBackupDate can be seen clearing it.
        db.update(SheetTable, { sql.condition.EqualsKt.eqNumber(it.id, id.value) }) { setLong(it.requiresSync, 1) }
        repository.setBackupError(id)
        assertTrue(repository.getSheet(id)!!.backupError)

        // Clears both backupError and requiresSync and records lastSyncTime, while createdAt stays
        // 1000.
        repository.updateBackupDate(id)
        val sheet = repository.getSheet(id)!!
        assertFalse(sheet.backupError)
        assertFalse(sheet.requiresSync)
        assertNotNull(sheet.lastSyncTime)
        assertEquals(1000L, sheet.createdAt)
    }

    @Test
    fun observeAllEmitsAgainAfterAChange() = runOnMain {
        val id = create("Druid")
        coroutineScope {
            // take(2) collects the list before and after the rename. The delay lets the collector
            // read "Druid" first, so the rename produces the second emission.
            val seen = async { repository.observeAll(false).take(2).map { l -> l.map { it.name } }.toList() }
            delay(50)
            repository.rename(id, "Monk")
            assertEquals(listOf(listOf("Druid"), listOf("Monk")), seen.await())
        }
    }
}
