/*
 * Checks how the app's own router drives MainActivity's fragment manager. A pushed screen adds a
 * back stack entry, close acts only on the instance it is given, navigating to a root screen
 * empties the stack, and a dialog screen lives under "dialog_tag" until the next route. Every
 * router call is followed by idling the main looper, so fragment transactions have committed
 * before shown() reads the Screen of the fragment in R.id.container through ScreenProvider.
 */
package com.talrera.charactersheet.navigation

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.di.appContainer
import com.talrera.charactersheet.MainActivity
import com.talrera.charactersheet.R
import navigation.ScreenProvider
import navigation.screens.DonatesScreen
import navigation.screens.Screen
import navigation.screens.SheetListScreen
import navigation.screens.UpdatesScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules RouterImpl's navigation rests on, in the running app (real App and MainActivity). */
@RunWith(RobolectricTestRunner::class)
class RouterImplTest {
    /**
     * Robolectric's setup runs the real MainActivity under the manifest's App, so the router taken
     * from the app container works on this activity's fragments.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val router = appContainer(RuntimeEnvironment.getApplication()).routerImpl
    private val fragments get() = activity.supportFragmentManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(): Screen = (fragments.findFragmentById(R.id.container) as ScreenProvider<*>).screen

    @Test
    fun closeActsOnlyOnTheSameInstanceAndARootClearsTheBackStack() {
        // The first idle lets the start screen settle, so start is whatever the app opens first.
        idle()
        val start = shown()
        val donates = DonatesScreen()
        router.navigateTo(donates); idle()
        assertEquals(donates, shown())
        // One pushed screen gives exactly one back stack entry.
        assertEquals(1, fragments.backStackEntryCount)

        router.close(DonatesScreen()); idle() // another instance of the same screen
        assertEquals(donates, shown())
        router.close(donates); idle()
        assertEquals(start, shown())

        // Two pushes give two entries; navigating to the Sheets root then shows the root with an
        // empty back stack.
        router.navigateTo(DonatesScreen()); router.navigateTo(DonatesScreen()); idle()
        assertEquals(2, fragments.backStackEntryCount)
        val root = SheetListScreen.Sheets(null, 1, null)
        router.navigateTo(root); idle()
        assertEquals(root, shown())
        assertEquals(0, fragments.backStackEntryCount)
    }

    @Test
    fun aDialogIsShownUnderTheDialogTagAndDismissedByTheNextRoute() {
        idle()
        val updates = UpdatesScreen()
        router.navigateTo(updates); idle()
        // Dialog screens are not placed in the container; they are found by the fragment tag, and
        // the next navigateTo removes them.
        val dialog = fragments.findFragmentByTag("dialog_tag") as DialogFragment
        assertEquals(updates, (dialog as ScreenProvider<*>).screen)
        assertTrue(dialog.isAdded)

        router.navigateTo(DonatesScreen()); idle()
        assertNull(fragments.findFragmentByTag("dialog_tag"))
    }
}
