/*
 * Checks, in a bare Robolectric activity, the routes that leave the screen stack. Link routes must
 * start an ACTION_VIEW intent with the expected Uri. The delete confirmation dialog must hand the
 * pressed button back to the screen that awaits it through NavigationCore.awaitResult. Each case
 * opens the route and then reads what Robolectric recorded: the next started intent for links, or
 * the dialog's button and the awaited answer for the confirmation.
 */
package com.talrera.charactersheet.navigation

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.talrera.charactersheet.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import navigation.ActivityRoute
import navigation.NavigationCore
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.SheetListScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The routes RouterImpl.routeScreen builds for AppUpdate, Community, CommunityTemplates and DeleteConfirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkAndDialogRoutesTest {
    /**
     * The theme is set before setup because AppCompat views and the AlertDialog need an AppCompat
     * theme when the activity is created. The plain Application in the config keeps the real App
     * from starting.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Opens the route from the test activity with no extra argument, then returns the intent
     * Robolectric recorded as the next one started.
     */
    private fun opened(route: ActivityRoute): Intent {
        route.open(activity, null)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun appUpdateAndCommunityRoutesStartTheirViewIntents() {
        val update = opened(ActivityLaunchHandler())
        assertEquals(Intent.ACTION_VIEW, update.action)
        // The update route must point at the app's own package id. The community routes take their
        // Uris from string resources, so they are compared against the resource values rather than
        // literals.
        assertEquals(Uri.parse("market://details?id=com.talrera.charactersheet"), update.data)

        for ((route, link) in listOf(OpenCommunityLink() to R.string.community_link, OpenCommunityTemplatesLink() to R.string.community_templates_link)) {
            val intent = opened(route)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(activity.getString(link)), intent.data)
        }
    }

    @Test
    fun deleteConfirmationAnswersTheWaitingScreenWithTheButtonPressed() = runBlocking {
        // The same Sheets screen waits in both rounds, and each round uses a fresh
        // DeleteConfirmationScreen.
        val waiting = SheetListScreen.Sheets(null, 1, null)
        for ((button, answer) in listOf(
            DialogInterface.BUTTON_NEGATIVE to DeleteConfirmationScreen.Answer.NEGATIVE,
            DialogInterface.BUTTON_POSITIVE to DeleteConfirmationScreen.Answer.POSITIVE
        )) {
            val screen = DeleteConfirmationScreen()
            // Unconfined dispatching with UNDISPATCHED start runs awaitResult on this thread at
            // once, up to its suspension, so the wait is already in place before the dialog is
            // shown and answered.
            val result = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                NavigationCore.awaitResult<DeleteConfirmationScreen.Answer>(waiting, screen)
            }
            val dialog = ScreenFragmentRoute(screen).createFragment() as DialogFragment
            dialog.show(activity.supportFragmentManager, "dialog_tag")
            // Draining the main looper commits the show transaction. The result must still be
            // pending because no button has been pressed.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(result.isCompleted)

            (dialog.dialog as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // After the click and another drain, the answer matches the button (negative first,
            // then positive) and the dialog fragment is gone.
            assertEquals(answer, result.await())
            assertFalse(dialog.isAdded)
        }
    }
}
