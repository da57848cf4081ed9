package com.talrera.charactersheet

import db.runOnMain
import navigation.screens.SheetListScreen
import navigation.screens.SheetScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start as a user meets it: the real App from the manifest, then MainActivity. Each test prints
 * what the screen shows (`mvn -B test -Dtest=StartTest`).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val user = AppUser()

    @Test
    fun aFreshInstallShowsTheSheetList() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        user.start()
        assertTrue(user.screens().single() is SheetListScreen.Sheets)
        val texts = user.texts()
        println("Fresh install: $texts")
        assertTrue(texts.toString(), "Sheets" in texts)
    }

    @Test
    fun aStoredCurrentSheetOpensThatSheet() {
        val id = runOnMain { user.container.createExportImportManager().createEmptySheet(false, "Aria") }
        user.container.sheetSource.set(id)
        user.start()
        assertEquals(SheetScreen(id, user.screens().first().instanceId), user.screens().first())
        user.waitFor { "Aria" in user.texts() }
        println("Current sheet stored: ${user.texts()}")
    }
}
