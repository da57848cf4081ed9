package com.talrera.charactersheet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.di.appContainer
import db.runOnMain
import navigation.ScreenProvider
import navigation.screens.SheetListScreen
import navigation.screens.SheetScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start as a user meets it: the real App from the manifest, then MainActivity. Each test prints
 * what the screen shows (`mvn -B test -Dtest=StartTest`).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Starts MainActivity and lets the main looper run until the screen shows texts (20 s at most).
     * Robolectric draws no frames, and Compose lays out changed content when its view is drawn, so
     * each turn asks a Compose view with pending changes for a layout pass instead.
     */
    private fun start(): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            composeRoots(activity.window.decorView).filter { it.hasPendingMeasureOrLayout }.forEach { it.view.requestLayout() }
            Thread.sleep(5)
        } while (screenTexts(activity).isEmpty() && System.currentTimeMillis() < end)
        return activity
    }

    @Test
    fun aFreshInstallShowsTheSheetList() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = start()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.container) as ScreenProvider<*>
        assertTrue(shown.screen is SheetListScreen.Sheets)
        val texts = screenTexts(activity)
        println("Fresh install: $texts")
        assertTrue(texts.toString(), "Sheets" in texts)
    }

    @Test
    fun aStoredCurrentSheetOpensThatSheet() {
        val container = appContainer(RuntimeEnvironment.getApplication())
        val id = runOnMain { container.createSyncRequest().createEmptySheet(false, "Aria") }
        container.routerFacade.set(id)
        val activity = start()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.container) as ScreenProvider<*>
        assertEquals(SheetScreen(id, shown.screen.instanceId), shown.screen)
        val texts = screenTexts(activity)
        println("Current sheet stored: $texts")
        assertTrue(texts.toString(), "Aria" in texts)
    }

    companion object {
        /** The texts of the activity's view tree and of every Compose semantics tree in it. */
        fun screenTexts(activity: Activity): List<String> = texts(activity.window.decorView)

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                node.children.flatMap { texts(it) }
    }
}
