/*
 * Drives export, import and the review prompt under Robolectric, standing in for the system's
 * document picker. document backs a content Uri with a real cache file, so the app writes and
 * reads that file through the content resolver. pick plays the picker activity the app launched
 * and answers it with RESULT_OK and that Uri. Each test seeds data on the main thread, acts
 * through AppUser, and checks the written zip, the stored sheets or the intents that were started.
 */
package com.talrera.charactersheet.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.talrera.charactersheet.AppUser
import db.runOnMain
import navigation.screens.ExportSheetScreen
import navigation.screens.ImportSheetScreen
import app.sheet.insert.SheetDtoHolder
import com.talrera.charactersheet.features.json.dto.CoreDto
import com.talrera.charactersheet.features.json.dto.ElementDto
import com.talrera.charactersheet.features.json.dto.PageDto
import com.talrera.charactersheet.features.json.dto.SheetDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipFile

/** Jobs from the app's start: sheet files out and in, and the review prompt. */
@RunWith(RobolectricTestRunner::class)
class ExportImportFromStartTest {
    private val user = AppUser()
    /**
     * The Robolectric application, whose content resolver shadow and cache directory are shared by
     * document and by every test.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** A document the system's picker would hand back: a content Uri over a file of the test. */
    private fun document(file: File): Uri {
        val uri = Uri.parse("content://documents/${file.name}")
        // Both suppliers open the same file. What the app exports through the Uri can then be read
        // back from disk, and a file written beforehand can be imported.
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    /** Runs the picker activity the app started, and picks [uri] in it as the system would; returns the request. */
    private fun pick(uri: Uri): Intent {
        var started: Intent? = null
        // Polls until the app's activity has started another activity and keeps that intent.
        // nextStartedActivity pops the intent, so it is read only once.
        user.waitFor { shadowOf(user.activity).nextStartedActivity?.also { started = it } != null }
        // Robolectric does not launch started activities by itself. The requested activity is
        // built by its class name with the same intent and set up, and it then starts a chooser
        // for a result.
        val picker = Robolectric.buildActivity(Class.forName(started!!.component!!.className) as Class<Activity>, started).setup().get()
        val chooser = shadowOf(picker).nextStartedActivityForResult
        // Answers the chooser as the system would: RESULT_OK with the picked Uri as data.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        user.idle()
        // The chooser wraps the real request as EXTRA_INTENT. Callers check its action to tell
        // creating a document from getting content.
        return chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun exportASheetFromItsOptions() {
        // The sheet is seeded through the app's manager before start, so the start screen lists
        // it.
        runOnMain { user.container.createExportImportManager().createEmptySheet(false, "Aria") }
        user.start().waitForAll("Aria")
        user.hold("Aria")
        user.waitForAll("Save to file")
        user.tap("Save to file")
        user.waitForAll("Preparing sheet")
        val file = File(context.cacheDir, "aria.zip")
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick(document(file)).action)
        user.waitFor { user.screens().none { it is ExportSheetScreen } }
        // The exported zip must hold exactly one entry, named scheme.
        assertEquals(listOf("scheme"), ZipFile(file).use { zip -> zip.entries().toList().map { it.name } })
    }

    /** Opens "Create from file" and picks a file holding [sheet] (or, without one, a file that is no sheet). */
    private fun importFile(sheet: SheetDto?) {
        val uri = document(File(context.cacheDir, "picked.zip"))
        // The sheet is written with the app's own file helper, so the file has the format that
        // import reads. With no sheet, plain text gives a file that is no zip.
        if (sheet != null) runOnMain { user.container.createExportImportFileHelper().writeToFile(uri, SheetDtoHolder(sheet)) }
        else File(context.cacheDir, "picked.zip").writeText("not a zip")
        user.start().waitForAll("Create from file")
        user.tap("Create from file")
        user.waitForAll("Preparing sheet")
        assertEquals(Intent.ACTION_GET_CONTENT, pick(uri).action)
    }

    @Test
    fun importASheetFromAFile() {
        val spells = PageDto("Spells", content = listOf(ElementDto(title = "Fireball")))
        importFile(SheetDto(CoreDto(emptyList()), listOf(spells), name = "Ember"))
        // Waits both for the import screen to close and for the new sheet's name to be listed.
        user.waitFor { user.screens().none { it is ImportSheetScreen } && "Ember" in user.texts() }
        user.tap("Ember")
        user.waitForAll("Spells", "Fireball")
    }

    @Test
    fun anUnreadableFileShowsItsError() {
        importFile(null)
        user.waitForAll("The file could not be read.")
        user.tap("OK")
        user.waitFor { user.screens().none { it is ImportSheetScreen } }
        // A failed read stores no sheet.
        assertEquals(emptyList<Any>(), runOnMain { user.container.sheetRepository.getAll() })
    }

    @Test
    fun aFileFromANewerVersionIsRefusedWithTheUpdateOffer() {
        // The sheet's appVersion is one the app is expected to treat as newer than itself, so the
        // import stops before storing anything.
        importFile(SheetDto(CoreDto(emptyList()), emptyList(), name = "Future", appVersion = 29))
        user.waitForAll("This file was created with a newer version of the app. Update the app to open it.")
        user.tap("Update")
        val store = shadowOf(user.activity).nextStartedActivity
        // Update opens the store's details page for the app's own package name.
        assertEquals(Uri.parse("market://details?id=${context.packageName}"), store.data)
        assertEquals(emptyList<Any>(), runOnMain { user.container.sheetRepository.getAll() })
    }

    @Test
    fun exportingASheetOlderThan30DaysAsksForAReview() {
        val id = runOnMain { user.container.createExportImportManager().createEmptySheet(false, "Aria") }
        // Backdates creation by 31 days: 31 × 24 × 60 × 60 × 1000 = 2,678,400,000 ms. That is past
        // the range of Int, which is why the first factor is a Long.
        val created = System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000
        // The creation time is written straight into the sheets table, matched by the sheet's id.
        user.container.database.sqlite.execSQL("UPDATE sheets SET created_timestamp = ? WHERE id = ?", arrayOf<Any>(created, id.value))
        user.start().waitForAll("Aria")
        user.hold("Aria")
        user.waitForAll("Save to file")
        user.tap("Save to file")
        // Finishing the export through the picker is what leads to the review check below.
        pick(document(File(context.cacheDir, "aria.zip")))
        // MainActivity marks the review shown for this version, then asks Play for it (which,
        // with no Play Store here, fails and shows nothing).
        user.waitFor { user.container.sharedPreferences.getLong("review_last_shown_on_version", 0) == 202301150L }
    }
}
