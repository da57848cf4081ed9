/*
 * Renders the bottom page menu through MainMenuRenderer into a ComposeView of a set pixel width
 * and reads it back through Compose semantics rather than pixels. Each call to show builds a fresh
 * activity and idles the main looper so composition runs. It then collects every node that has a
 * click action, depth-first, with parents before their children. Page clicks and the more click
 * both append to clicked, so a test can see what each button passed.
 */
package app.sheet

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.features.id.Id
import app.pages.PageShort
import app.pages.SheetIcon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bottom page menu as the sheet screen hosts it: a ComposeView given the renderer's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w320dp-h640dp-mdpi")
class MainMenuTest {
    /**
     * Ids and order keys run 1 to 6, and icons use SheetIcon.values()[1..6], so at least seven
     * icons must exist.
     */
    private val pages = (1..6).map { PageShort(Id(it.toLong()), Id(1), "Page $it", it.toLong(), SheetIcon.values()[it]) }
    private val clicked = mutableListOf<Any>()

    /**
     * With the mdpi qualifier one pixel is one dp, so 320 here means 320dp.
     */
    private fun show(widthPx: Int, current: Id?): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.setContent { MainMenuRenderer.renderMainMenu(pages, current, { clicked += it }, { clicked += "more" }) }
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView's first child is the Compose root, which exposes the semantics owner.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        fun clickables(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in node.config }) + node.children.flatMap { clickables(it) }
        return clickables(root)
    }

    /**
     * The node's own descriptions come first, then its direct children's, so first() prefers the
     * node's own label.
     */
    private fun SemanticsNode.label() = (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
        children.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList() }

    @Test
    fun fittingPagesThenMoreWhichIsSelectedForAHiddenPage() {
        // 320dp hold four 72dp slots: three pages and "more".
        val buttons = show(320, pages[4].id)
        // Page 5 is current but does not fit, so only pages 1 to 3 appear before More.
        assertEquals(listOf("Page 1", "Page 2", "Page 3", "More"), buttons.map { it.label().first() })
        // Button 1 is Page 2, which passes pages[1]; button 3 is More.
        buttons[1].config[SemanticsActions.OnClick].action!!.invoke()
        buttons[3].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<Any>(pages[1], "more"), clicked)
    }

    @Test
    fun aBarNarrowerThanOneSlotShowsOnlyMore() {
        // A 60dp bar is narrower than one 72dp slot, yet More is still shown.
        assertEquals(listOf("More"), show(60, null).map { it.label().first() })
    }
}
