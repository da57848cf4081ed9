/*
 * Checks routes from the start screen that leave the app or depend on Play services: donations,
 * the update route and the community links. Robolectric launches nothing, so started pops the next
 * intent the application recorded, and the tests compare its action and data. views and nodes walk
 * the activity's view tree and its Compose semantics, so that scrollTo can scroll the last
 * scrollable node until a label appears.
 */
package com.talrera.charactersheet.start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.android.billingclient.api.BillingClient
import com.talrera.charactersheet.AppUser
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.AppUpdateScreen
import navigation.screens.DonatesScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs from the app's start: donations, the app update and the community links. */
@RunWith(RobolectricTestRunner::class)
class OtherRoutesFromStartTest {
    private val user = AppUser()

    /** The next activity the app started (Robolectric starts none itself). */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: error("no activity started; the screen shows ${user.labels()}")

    /**
     * Depth-first over the whole view tree, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Finds every Compose root inside the activity's window and flattens each into all of its
        // unmerged semantics nodes, in order.
        return views(user.activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Scrolls the screen's list down, as a finger swiping up would, until [label] shows. */
    private fun scrollTo(label: String) = user.waitFor {
        (label in user.labels()).also { shown ->
            if (!shown) nodes().last { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
        }
    }

    @Test
    fun donationsFromSettingsShowNoOptionsWithoutThePlayStore() {
        user.start().tap("Settings")
        user.waitForAll("Donate")
        user.tap("Donate")
        val billing = user.container.propertyStore
        // With no Play Store, the billing client ends up disconnected. The test waits for that
        // state rather than for a fixed time.
        user.waitFor { user.screens().lastOrNull() is DonatesScreen && billing.billingClient.connectionState == BillingClient.ConnectionState.DISCONNECTED }
        assertFalse(billing.ready.value)
        // Only the screen's title remains, so no donation option is listed.
        assertEquals(listOf("Donate"), user.texts())
        assertFalse(user.container.tagRepository.isPremium)
    }

    @Test
    fun theAppUpdateRouteOpensTheStorePage() {
        user.start()
        // Pushes the update route straight onto the router on the main thread. The idle that
        // follows lets its activity start be recorded.
        runOnMain { user.container.router.navigateTo(AppUpdateScreen()) }
        user.idle()
        val store = started()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.talrera.charactersheet"), store.data)
    }

    @Test
    fun communityLinksOpenTheBrowser() {
        user.start().tap("Settings")
        user.waitForAll("Community")
        user.tap("Community")
        // started pops intents in order, so each link's intent is taken right after its own tap,
        // before the next tap records another one.
        val community = started()
        user.tap("Edit sheet templates")
        user.waitForAll("Built-in templates")
        scrollTo("Community templates")
        user.tap("Community templates")
        val templates = started()
        // Both links must open as ACTION_VIEW of the Uri held in their string resource.
        for ((intent, link) in listOf(community to R.string.community_link, templates to R.string.community_templates_link)) {
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(user.activity.getString(link)), intent.data)
        }
    }
}
