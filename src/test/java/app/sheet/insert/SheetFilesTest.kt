/*
 * Checks that a sheet survives export to a zip file and import back, how sheets are created
 * (empty, as copies and from every bundled template), what reading a file yields for a newer or
 * unreadable file, and what the export status bus reports. Each test instance gets its own
 * database from newDatabase, and the manager and its PagesRepository share one change listener.
 * Files are reached only through content Uris: tempUri backs a Uri with a cache file through
 * Robolectric's shadow content resolver, so writeToFile and readFromFile go through the same
 * resolver calls the app uses.
 */
package app.sheet.insert

import android.app.Application
import android.net.Uri
import app.data.DataChangeListener
import app.features.id.Id
import app.pages.PagesRepository
import app.schema.SheetTable
import com.talrera.charactersheet.features.json.dto.BonusDto
import com.talrera.charactersheet.features.json.dto.CoreDto
import com.talrera.charactersheet.features.json.dto.ElementDto
import com.talrera.charactersheet.features.json.dto.OverrideDto
import com.talrera.charactersheet.features.json.dto.PageDto
import com.talrera.charactersheet.features.json.dto.PropertyDto
import com.talrera.charactersheet.features.json.dto.SheetDto
import com.talrera.charactersheet.features.json.dto.TagDto
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetFilesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = newDatabase()
    private val changes = DataChangeListener()
    /**
     * The manager and its PagesRepository are given the same change listener.
     */
    private val manager = ExportImportManager(db, PagesRepository(db, changes), changes)
    private val files = ExportImportFileHelper(context)

    /**
     * Builds a property whose formula defaults to the literal "1" and which has no tags.
     */
    private fun property(name: String, uid: String, formula: String = "1", tags: List<TagDto> = emptyList()) =
        PropertyDto(name = name, formula = formula, uid = uid, tags = tags)

    /**
     * One fixture holds every DTO kind the round trip must keep: a core property and core
     * template, tagged properties, a primary property with a UI mode and click strategy, a bonus,
     * an override, a page with a null second argument and an empty page, and appVersion 28.
     */
    private val hero = SheetDto(
        core = CoreDto(listOf(property("Level", "lvl")), listOf(ElementDto(title = "Sword", templateCategoryPath = "Gear"))),
        pages = listOf(
            PageDto("Stats", "BACKPACK", listOf(
                ElementDto(
                    title = "Strength", uiMode = "shield", clickStrategy = "roll", primaryPropertyUid = "str",
                    properties = listOf(property("Str", "str", "10 + {lvl}", listOf(TagDto("physical", "rage"))), property("Rage", "rage", "0"))
                ),
                ElementDto(
                    title = "Belt", description = "Giant strength",
                    properties = listOf(property("Belt bonus", "belt", "2")),
                    bonuses = listOf(BonusDto(propertyUid = "str", tags = listOf("magic"), type = "enhancement", condition = "rage", valuePropertyUid = "belt")),
                    overrides = listOf(OverrideDto(condition = "rage", overrides = "str", value = "belt"))
                )
            )),
            PageDto("Notes", null, emptyList())
        ),
        name = "Hero", appVersion = 28
    )

    /** A document Uri as the system picker hands back, backed by a file in the cache. */
    private fun tempUri(name: String): Uri {
        // Reads and writes go to this cache file; it only exists once something is written.
        val file = File(context.cacheDir, name)
        val uri = Uri.parse("content://documents/$name")
        // Each time the Uri is opened for output a new FileOutputStream is made, which truncates
        // the file, so writing twice to one Uri keeps only the last content.
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    @Test
    fun sheetExportedToAFileAndImportedComesBackWhole() = runOnMain {
        // forceCreate makes a new sheet row even if a sheet with this name already exists.
        val id = manager.writeToDb(SheetDtoHolder(hero), forceCreate = true)
        val exported = manager.readFromDb(id)
        val uri = tempUri("hero.zip")
        // The export goes through the content resolver into the cache file, as a real export to a
        // picked document would.
        files.writeToFile(uri, exported)

        // readFromFile returns a nullable holder; the assertion on non-null is the !!.
        val read = files.readFromFile(uri)!!
        val importedId = manager.importSheet(read, asTemplate = false)
        // Importing creates a new sheet instead of overwriting the one the file came from, so the
        // two ids differ.
        assertNotEquals(id, importedId)
        val again = manager.readFromDb(importedId).dto

        // Full DTO equality covers everything; the checks below repeat single parts so that a
        // failure names the piece that was lost.
        assertEquals(exported.dto, again)
        assertEquals(listOf("Stats", "Notes"), again.pages!!.map { it.name })
        // The destructuring needs at least two elements on the first page, Strength then Belt.
        val (strength, belt) = again.pages!![0].content
        assertEquals(listOf("str", "rage"), strength.properties!!.map { it.uid })
        assertEquals("10 + {lvl}", strength.properties!![0].formula)
        assertEquals(listOf(TagDto("physical", "rage")), strength.properties!![0].tags)
        assertEquals(listOf(BonusDto(propertyUid = "str", tags = listOf("magic"), type = "enhancement", condition = "rage", valuePropertyUid = "belt")), belt.bonuses)
        assertEquals(listOf(OverrideDto("rage", "str", "belt")), belt.overrides)
        assertEquals(listOf("Sword"), again.core.templates!!.map { it.title })
        assertEquals(listOf("lvl"), again.core.properties.map { it.uid })
        assertEquals(28, again.appVersion)
    }

    @Test
    fun sheetsAreCreatedEmptyAsCopiesAndFromEveryBuiltInTemplate() = runOnMain {
        // The page list shows that a new empty sheet starts with one page named "New Page".
        val aria = manager.createEmptySheet(true, "Aria")
        assertEquals(listOf("New Page"), manager.readFromDb(aria).dto.pages!!.map { it.name })
        // Without force an existing name answers with the existing sheet; forced, a copy is made.
        assertEquals(aria, manager.createEmptySheet(false, "Aria"))
        val hero = manager.writeToDb(SheetDtoHolder(hero), forceCreate = true)
        // Copies the stored Hero sheet under a new name; forced, so a new row is made.
        val copy = manager.writeToDb(manager.readFromDb(hero), forceCreate = true, name = "Hero 2")
        assertNotEquals(hero, copy)
        // The copy equals the original in every field except the name.
        assertEquals(manager.readFromDb(hero).dto.copy(name = "Hero 2"), manager.readFromDb(copy).dto)

        // Only the .json files at the asset root are built-in templates, and the test expects
        // exactly 24 of them.
        val assets = context.assets.list("")!!.filter { it.endsWith(".json") }
        assertEquals(24, assets.size)
        assets.forEach { file ->
            val asset = files.readAsset(file.removeSuffix(".json"), "Blades In The Dark")
            // asTemplate marks each stored sheet as a template.
            val id = manager.writeToDb(asset, forceCreate = true, asTemplate = true)
            val stored = manager.readFromDb(id).dto
            assertEquals(1, stored.pages!!.size)
            assertEquals("Blades In The Dark/${file.removeSuffix(".json")}", stored.fromTemplate)
        }
        // Reads the template column of every sheet row; only the 24 asset sheets have it set to 1,
        // so Aria, Hero and the Hero 2 copy are not counted.
        val templates = db.into(db.from(SheetTable)) { readLong(it.template) }
        assertEquals(24, templates.count { it == 1L })
    }

    @Test
    fun readingAFileGivesItsVersionForTheNewerCheckAndFailsOnAnUnreadableOne() = runOnMain {
        val newer = tempUri("newer.zip")
        // Reading does not reject a file from a newer app version: it returns the version (29
        // here, against the fixture's 28) and leaves the newer check to the caller.
        files.writeToFile(newer, SheetDtoHolder(hero.copy(appVersion = 29)))
        assertEquals(29, files.readFromFile(newer)!!.dto.appVersion)

        val broken = tempUri("broken.zip")
        // A zip with one entry named "scheme" holding plain text: valid as a zip, not as a sheet.
        ZipOutputStream(context.contentResolver.openOutputStream(broken)).use { it.putNextEntry(ZipEntry("scheme")); it.write("not a sheet".toByteArray()) }
        // An unreadable file makes readFromFile throw, not return null.
        assertTrue(runCatching { files.readFromFile(broken) }.isFailure)
    }

    @Test
    fun exportStatusReportsTheOutcomeOfEachRequest() = runOnMain {
        val bus = ExportStatus()
        // The status is emitted before anyone observes key "a", so first() only returns if the bus
        // replays the latest status for a key.
        bus.emit(ExportStatus.ExportStatus.Failed("a", Id(1), IllegalStateException("disk full")))
        // A Failed status shows up to observers as a Failure event that carries the original
        // exception.
        assertEquals("disk full", (bus.observe("a").first() as ExportStatus.Event.Failure).error.message)
        bus.emit(ExportStatus.ExportStatus.Started("b", Id(2)))
        // After Started then Saved for the same key, observers get Success.
        bus.emit(ExportStatus.ExportStatus.Saved("b", Id(2)))
        assertEquals(ExportStatus.Event.Success, bus.observe("b").first())
    }
}
