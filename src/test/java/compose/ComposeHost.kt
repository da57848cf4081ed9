package compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Compose content in a Robolectric activity: shows it, reads the texts of its semantics tree and
 * clicks through the nodes' OnClick actions, as the user's taps would.
 */
class ComposeHost {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Compositions run on a recomposer whose effects refuse infinite animations (a progress
     * indicator's spin), as Compose's own test rule does; Robolectric's frames would never settle.
     */
    private val recomposer = Recomposer(AndroidUiDispatcher.Main + NoInfiniteAnimations).also {
        CoroutineScope(AndroidUiDispatcher.Main + NoInfiniteAnimations).launch { it.runRecomposeAndApplyChanges() }
    }

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    fun show(content: @Composable () -> Unit) {
        activity.setContentView(ComposeView(activity).apply {
            setParentCompositionContext(recomposer)
            setContent(content)
        })
        idle()
    }

    fun idle(millis: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun root(): SemanticsNode {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The texts on screen, in layout order. */
    fun texts(): List<String> = root().all().mapNotNull { it.text() }

    /** Taps the clickable node holding [text] (the text itself or the button around it). */
    fun click(text: String) {
        var node: SemanticsNode? = root().all().first { it.text() == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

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
