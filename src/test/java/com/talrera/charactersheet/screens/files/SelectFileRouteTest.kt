/*
 * Checks the file picker round trip. A screen awaits a Uri, and the route starts
 * SelectFileActivity with that screen carried in the intent. The activity then asks a chooser for
 * ACTION_GET_CONTENT, and when the chooser returns a Uri the activity finishes and the waiting
 * coroutine receives it. Robolectric takes the system's part: the started intent is replayed into
 * a built activity, and the chooser's result is delivered with receiveResult.
 */
package com.talrera.charactersheet.screens.files

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import navigation.ActivityRouteFactory
import navigation.NavigationCore
import navigation.screens.SelectFileScreen
import navigation.screens.SheetListScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The file picker route: the screen travels in the intent, the picked Uri comes back by instance id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectFileRouteTest {
    @Test
    fun pickedFileIsTheResultOfTheScreenThatAskedForIt() = runBlocking {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = SelectFileScreen()
        // Started undispatched before the route opens, so the wait is pending when the picked Uri
        // arrives.
        val result = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            NavigationCore.awaitResult<Uri>(SheetListScreen.Sheets(null, 1, null), screen)
        }

        ActivityRouteFactory.create(screen, SelectFileActivity::class).open(from, null)
        val started = shadowOf(from).nextStartedActivity
        // The picker is built from the exact intent the route started, so an equal picker.screen
        // shows the screen survived the trip through the intent.
        val picker = Robolectric.buildActivity(SelectFileActivity::class.java, started).setup().get()
        assertEquals(screen, picker.screen)
        val chooser = shadowOf(picker).nextStartedActivityForResult
        // The chooser wraps the real request in EXTRA_INTENT, and the unwrapped request must be a
        // GET_CONTENT.
        val request = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)

        val picked = Uri.parse("content://files/sheet.zip")
        // Delivers RESULT_OK with the Uri as data for the chooser request; the picker must then
        // finish and pass the Uri on.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertTrue(picker.isFinishing)
        assertEquals(picked, result.await())
    }
}
