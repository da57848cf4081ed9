package compose

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Compose content in a Robolectric activity: shows it, reads the texts of its semantics tree (and
 * of open popups, such as dropdown menus) and clicks through the nodes' OnClick actions, as the
 * user's taps would.
 */
class ComposeHost {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Compositions run on a recomposer whose effects refuse infinite animations (a progress
     * indicator's spin), as Compose's own test rule does; Robolectric's frames would never settle.
     */
    private val context = AndroidUiDispatcher.Main + NoInfiniteAnimations + CoroutineExceptionHandler { _, e -> failure = e }
    private val recomposer = Recomposer(context).also { CoroutineScope(context).launch { it.runRecomposeAndApplyChanges() } }

    /** What broke the composition, thrown to the test at its next step. */
    private var failure: Throwable? = null

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    private lateinit var view: ComposeView

    fun show(content: @Composable () -> Unit) {
        view = ComposeView(activity).apply {
            setParentCompositionContext(recomposer)
            setContent(content)
        }
        activity.setContentView(view)
        idle()
    }

    fun idle(millis: Long = 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        failure?.let { throw it }
    }

    /** The semantics roots of every window: the activity's and any popup's. */
    private fun roots(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return (listOf(activity.window.decorView) + windows).distinct().flatMap { composeRoots(it) }
            .distinct().map { it.semanticsOwner.unmergedRootSemanticsNode }
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes() = roots().flatMap { it.all() }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun SemanticsNode.label() = text() ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    private fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

    /** The texts on screen, in layout order. */
    fun texts(): List<String> = nodes().mapNotNull { it.text() }

    /** The texts and the content descriptions (icons) on screen. */
    fun labels(): List<String> = nodes().mapNotNull { it.label() }

    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Taps the clickable node holding [text] or described by it (or the button around it). */
    fun click(text: String) {
        var node: SemanticsNode? = nodes().first { it.label() == text }
        while (node != null && !node.clickable()) node = node.parent
        tap(node!!)
    }

    /** Taps the first clickable node after the one holding [text] (a row's trailing button). */
    fun clickAfter(text: String) {
        val all = nodes()
        tap(all.drop(all.indexOfFirst { it.text() == text } + 1).first { it.clickable() })
    }

    /** Drags the node holding [text] vertically by [dy] pixels, as a finger would. */
    fun drag(text: String, dy: Float) {
        val bounds = nodes().first { it.text() == text }.boundsInRoot
        val x = bounds.center.x
        val y = bounds.center.y
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, at: Float, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 16L, action, x, at, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle(16)
        }
        send(MotionEvent.ACTION_DOWN, y, 0)
        val steps = 20
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, y + dy * i / steps, i)
        send(MotionEvent.ACTION_UP, y + dy, steps + 1)
    }

    /** The height of the node holding [text], in pixels. */
    fun height(text: String) = nodes().first { it.text() == text }.boundsInRoot.height

    /** Lets the main looper (and, through short sleeps, the IO threads) run until [done] holds. */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
            idle(10)
            Thread.sleep(2)
        }
    }
}
