/*
 * Hosts a ComposeFragment in a real FragmentActivity. The screen and a ContentCreator are put into
 * the fragment's arguments, the fragment is committed into a container, and the main looper is
 * idled so composition runs. The test then walks the Compose semantics tree to collect every text
 * shown.
 */
package navigation

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.features.id.Id
import navigation.screens.SheetScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Compose host reads its screen back from its arguments and shows the screen's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeFragmentTest {
    /**
     * Passed through putSerializable in the fragment's arguments, and renders the element id of
     * the screen it is given.
     */
    class SheetTitle : ContentCreator<SheetScreen>() {
        @Composable
        override fun Content(screen: SheetScreen) {
            Text("sheet ${screen.elementId.value}")
        }
    }

    /**
     * Walks depth-first through the unmerged tree, listing a node's own texts before those of its
     * children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    @Test
    fun showsTheContentOfTheScreenStoredInItsArguments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container's id is what replace(4711, …) targets.
        val container = FrameLayout(activity).apply { id = 4711 }
        activity.setContentView(container)
        val fragment = ComposeFragment<SheetScreen>()
        fragment.setScreen(SheetScreen(Id(12), "the-sheet"))
        // The content creator goes under the argument key the fragment reads, in the same bundle
        // setScreen filled.
        fragment.requireArguments().putSerializable("compose_sheet_content_creator", SheetTitle())
        activity.supportFragmentManager.beginTransaction().replace(4711, fragment).commitNow()
        // Idling the main looper lets the fragment's view be created and composed before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The fragment's view is a ComposeView, and its first child is the root that exposes the
        // semantics owner.
        val root = (fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        assertEquals(listOf("sheet 12"), texts(root.semanticsOwner.unmergedRootSemanticsNode))
        // The instance id given to the screen survives the trip through the arguments.
        assertEquals("the-sheet", fragment.screen.instanceId)
    }
}
