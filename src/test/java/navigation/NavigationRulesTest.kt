/*
 * Checks NavigationCore's result rules and the round trip of screens through an arguments Bundle,
 * without any UI. Args is a minimal ScreenProvider that just holds a Bundle, so setScreen and
 * screen can work on it. The result tests start awaitResult undispatched on Unconfined, so the
 * waiter is registered before the posts and cancels that follow.
 */
package navigation

import android.os.Bundle
import app.features.id.Id
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.Screen
import navigation.screens.SheetListScreen
import navigation.screens.SheetScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationRulesTest {
    private class Args : ScreenProvider<Screen> {
        private var args: Bundle? = null
        override fun getArguments() = args
        override fun setArguments(args: Bundle?) { this.args = args }
    }

    @Test
    fun screensRoundTripThroughTheArgumentsBundleWithTheirInstanceIds() {
        // Covers an explicit instance id and two screens whose ids are defaulted.
        for (screen in listOf(SheetScreen(Id(7), "given-id"), SheetListScreen.Templates(true, null, 2, null), SheetListScreen.Sheets(null, 1, null))) {
            val host = Args()
            host.setScreen(screen)
            assertEquals(screen, host.screen)
            assertEquals(screen.instanceId, host.screen.instanceId)
        }
        // Each defaulted screen gets an instance id of its own.
        assertNotEquals(SheetListScreen.Sheets(null, 1, null).instanceId, SheetListScreen.Sheets(null, 1, null).instanceId)
    }

    @Test
    fun resultReachesTheWaitingScreenByInstanceIdOnceItIsActive() = runBlocking {
        val waiting = SheetListScreen.Sheets(null, 1, null)
        val dialog = DeleteConfirmationScreen()
        // UNDISPATCHED runs the block at once until it first suspends, so the waiter already
        // exists when the calls below run.
        val result = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            NavigationCore.awaitResult<DeleteConfirmationScreen.Answer>(waiting, dialog)
        }
        // Marking the waiting screen inactive makes a result be held rather than delivered.
        NavigationCore.setScreenActive(waiting.instanceId, false)
        // This result comes from a different dialog instance, and since matching is by instance id
        // it never reaches this waiter.
        NavigationCore.postResult(DeleteConfirmationScreen(), DeleteConfirmationScreen.Answer.NEGATIVE) // another instance
        NavigationCore.postResult(dialog, DeleteConfirmationScreen.Answer.POSITIVE)
        // POSITIVE has been posted but is still held, because the waiting screen is inactive.
        assertFalse(result.isCompleted)
        NavigationCore.cancelResult(dialog.instanceId) // the dialog closing after its post keeps the result
        NavigationCore.setScreenActive(waiting.instanceId, true)
        // Making the screen active delivers the held POSITIVE, not the other instance's NEGATIVE.
        assertEquals(DeleteConfirmationScreen.Answer.POSITIVE, result.await())
    }

    @Test
    fun screenClosedWithoutResultResumesTheWaitingScreenWithNull() = runBlocking {
        val dialog = DeleteConfirmationScreen()
        val result = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            NavigationCore.awaitResult<DeleteConfirmationScreen.Answer>(SheetListScreen.Sheets(null, 1, null), dialog)
        }
        // Cancelling before any post resumes the waiter with null.
        NavigationCore.cancelResult(dialog.instanceId)
        assertNull(result.await())
    }
}
