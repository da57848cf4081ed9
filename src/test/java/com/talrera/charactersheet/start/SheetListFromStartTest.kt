package com.talrera.charactersheet.start

import com.talrera.charactersheet.AppUser
import db.runOnMain
import navigation.screens.SheetScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7's jobs from the app's start: the sheet list and what it opens. */
@RunWith(RobolectricTestRunner::class)
class SheetListFromStartTest {
    private val user = AppUser()

    @Test
    fun createAnEmptySheetAndOpenIt() {
        user.start().tap("Create sheet")
        user.waitForAll("Create without template")
        user.tap("Create without template")
        user.waitForAll("Sheet name")
        user.type("Aria")
        user.tap("Save")
        user.waitFor { user.screens().firstOrNull() is SheetScreen && "Aria" in user.texts() }
        assertEquals((user.screens().first() as SheetScreen).elementId, user.container.routerFacade.id)
    }

    @Test
    fun sheetOptionsRenameCopyAndDelete() {
        runOnMain { user.container.createSyncRequest().createEmptySheet(false, "Aria") }
        user.start().waitForAll("Aria")
        user.hold("Aria")
        user.waitForAll("Rename")
        user.tap("Rename")
        user.waitForAll("New name")
        user.type("Aria Vale")
        user.tap("Save")
        user.waitForAll("Aria Vale")
        user.hold("Aria Vale")
        user.waitForAll("Copy")
        user.tap("Copy")
        user.waitForAll("Name of the copy")
        user.type("Aria copy")
        user.tap("Save")
        user.waitForAll("Aria Vale", "Aria copy")
        user.hold("Aria copy")
        user.waitForAll("Delete")
        user.tap("Delete")
        user.waitForAll("Are you sure you want to delete it?")
        user.tap("OK")
        user.waitFor { "Aria copy" !in user.texts() }
        assertEquals(listOf("Aria Vale"), runOnMain { user.container.bonusRepository.getAll() }.map { it.name })
    }
}
