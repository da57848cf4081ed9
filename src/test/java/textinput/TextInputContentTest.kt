/*
 * Renders TextInputContent.Content in a ComponentActivity with a router that only records
 * postResultAndClose pairs and close calls. The tests then drive the unmerged Compose semantics
 * tree directly: they read its texts in preorder, set the text of its single editable field and
 * invoke OnClick on the button found by its label. The main looper is idled after setContent and
 * after every action, so recomposition has finished before anything is read.
 */
package textinput

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import navigation.Router
import navigation.screens.ResultScreen
import navigation.screens.Screen
import navigation.screens.TextInputScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The name sheet hands the typed text back through the router, or closes without a result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputContentTest {
    /**
     * Filled by postResultAndClose with each screen and result pair, while closed gets each screen
     * passed to close.
     */
    private val posted = ArrayList<Pair<Screen, Any?>>()
    private val closed = ArrayList<Screen>()
    /**
     * navigateTo does nothing and navigateForResult always answers null; only the two recorded
     * calls matter here.
     */
    private val router = object : Router {
        override fun navigateTo(to: Screen) = Unit
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> = null
        override fun close(from: Screen) { closed += from }
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> { posted += screen to result }
    }

    private fun show(screen: TextInputScreen): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TextInputContent.Content(screen, router) }
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView is the first child of android.R.id.content, and its first child is the
        // root that exposes the semantics owner.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // The unmerged tree keeps a button's label as a separate child node, which button()
        // depends on.
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Preorder: each node comes before its children, so texts() lists items in layout order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    /**
     * Lists each node's Text values and then its EditableText, so an empty field still shows up as
     * "".
     */
    private fun SemanticsNode.texts() = all().flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }
    private fun SemanticsNode.field() = all().single { it.config.getOrNull(SemanticsProperties.EditableText) != null }
    /**
     * The label sits in a node under the clickable one, so the whole subtree is searched; single()
     * fails unless exactly one button matches.
     */
    private fun SemanticsNode.button(label: String) = all().single { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.all().any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    }
    private fun SemanticsNode.type(text: String) {
        // SetText replaces the field's whole contents rather than appending to them.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun SemanticsNode.click(label: String) {
        button(label).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun renameSavesTheTypedName() {
        val screen = TextInputScreen.Rename("Aria", null, 2, null)
        val root = show(screen)
        // The title comes first, then the field prefilled with the current name, then both
        // buttons.
        assertEquals(listOf("New name", "Aria", "Cancel", "Save"), root.texts())
        root.type("Aria Vale")
        root.click("Save")
        // Save posts the typed text as the screen's result, and this test does not check closed.
        assertEquals(listOf<Pair<Screen, Any?>>(screen to "Aria Vale"), posted)
    }

    @Test
    fun anEmptySheetNameCannotBeSavedAndCancelClosesWithoutAResult() {
        // With no starting name, the field begins empty, as "" in the texts below.
        val screen = TextInputScreen.EnterName(TextInputScreen.EnterName.NameType.Sheet, null, false, null, 14, null)
        val root = show(screen)
        assertEquals(listOf("Sheet name", "", "Cancel", "Save"), root.texts())
        // Save carries Disabled while the name is empty.
        assertTrue(root.button("Save").config.contains(SemanticsProperties.Disabled))
        root.click("Cancel")
        // Cancel calls close and posts no result.
        assertEquals(listOf(screen), closed)
        assertEquals(emptyList<Any>(), posted)
    }
}
