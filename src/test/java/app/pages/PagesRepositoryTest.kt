/*
 * Tests PagesRepository on a fresh database with one sheet row inserted directly as the pages'
 * owner. Pages are created through the repository and read back through getPages, which lists them
 * by their order. The tests check order numbers, the default icon, first-page detection, renaming,
 * icon changes, deletion and renumbering on reorder.
 */
package app.pages

import android.app.Application
import app.data.DataChangeListener
import app.features.id.Id
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagesRepositoryTest {
    private val db = newDatabase()
    private val repository = PagesRepository(db, DataChangeListener())
    /**
     * The sheet row is written straight into SheetTable, so the tests need nothing beyond the
     * repository to own the pages.
     */
    private val sheet = Id(db.insert(SheetTable) { setString(it.name, "S"); setLong(it.template, 0) })

    @Test
    fun pagesAreCreatedRenamedIconedAndDeleted() = runOnMain {
        repository.create(sheet, "Stats")
        repository.create(sheet, "Gear")
        // Destructuring depends on getPages returning the pages in creation order.
        val (stats, gear) = repository.getPages(sheet)
        // Orders start at 1 and each create adds one.
        assertEquals(listOf("Stats" to 1L, "Gear" to 2L), listOf(stats.title to stats.order, gear.title to gear.order))
        // A page created without an icon gets BATTLE_GEAR.
        assertEquals(SheetIcon.BATTLE_GEAR, stats.icon)
        assertTrue(repository.isFirstPageOrder(sheet, stats.id))
        assertFalse(repository.isFirstPageOrder(sheet, gear.id))

        repository.rename(stats, "Abilities")
        repository.setPageIcon(gear.id, SheetIcon.BACKPACK)
        assertEquals("Abilities", repository.get(stats.id)!!.title)
        assertEquals(SheetIcon.BACKPACK, repository.get(gear.id)!!.icon)

        repository.delete(stats.id)
        // Deleting Stats leaves only Gear on the sheet.
        assertEquals(listOf(gear.id), repository.getPages(sheet).map { it.id })
    }

    @Test
    fun reorderRenumbersPagesBehindTheRunningOrder() = runOnMain {
        listOf("A", "B", "C").forEach { repository.create(sheet, it) }
        val (a, b, c) = repository.getPages(sheet)
        // Orders 1, 2, 3 shown as C, A, B: C keeps 3, A and B become 4 and 5.
        repository.applyNewOrder(listOf(c, a, b))
        assertEquals(listOf("C", "A", "B"), repository.getPages(sheet).map { it.title })
        assertEquals(listOf(3L, 4L, 5L), repository.getPages(sheet).map { it.order })
    }
}
