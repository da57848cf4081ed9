package com.talrera.charactersheet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppContainer
import app.di.appContainer
import kotlinx.coroutines.awaitCancellation
import navigation.ScreenProvider
import navigation.screens.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as a user meets it from the start: the real App from the manifest, then MainActivity.
 * Reads the texts of every window (the activity, dialogs and bottom sheets; views and Compose alike)
 * and taps, holds and types as a finger would, through the views' clicks and the Compose nodes'
 * semantics actions.
 */
class AppUser {
    val container: AppContainer get() = appContainer(RuntimeEnvironment.getApplication())
    lateinit var activity: FragmentActivity
        private set

    /**
     * Starts MainActivity and waits until the screen shows texts. Robolectric runs no content
     * providers, so WorkManager is initialized here for this test's App, as the manifest's startup
     * provider would (WorkManager would otherwise keep the first test's instance in this JVM).
     * Progress indicators spin forever and Robolectric's frames would never settle, so window
     * recomposers refuse infinite animations, as Compose's own test rule has them do.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun start(): AppUser {
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { texts().isNotEmpty() }
        return this
    }

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /**
     * Runs the main looper for a moment. Robolectric draws no frames, and Compose lays out changed
     * content when its view is drawn, so a Compose view with pending changes is asked for a layout
     * pass instead.
     */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        composeRoots().filter { it.hasPendingMeasureOrLayout }.forEach { it.view.requestLayout() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper (and, through short sleeps, the IO threads) run until [done] holds. */
    fun waitFor(timeoutMillis: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
            idle()
            Thread.sleep(3)
        }
    }

    /** Waits until every one of [labels] shows. */
    fun waitForAll(vararg labels: String) = waitFor { labels().containsAll(labels.toList()) }

    /** The screens shown, from the activity's to the topmost dialog or bottom sheet. */
    fun screens(): List<Screen> = fragments(activity.supportFragmentManager.fragments).mapNotNull { (it as? ScreenProvider<*>)?.screen }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    /** The Compose roots of every shown window. */
    fun composeRoots(): List<ViewRootForTest> = windows().flatMap { composeRoots(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What a finger can reach: shown text views and Compose nodes, each with its label. */
    private sealed class Item(val label: String?) {
        class OfView(val view: View, label: String?) : Item(label)
        class OfNode(val node: SemanticsNode, label: String?) : Item(label)
    }

    private fun items(): List<Item> = windows().flatMap { items(it) }

    private fun items(view: View): List<Item> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(Item.OfView(view, view.text?.toString()?.takeIf { it.isNotEmpty() } ?: view.hint?.toString()))
        view is ViewGroup -> (0 until view.childCount).flatMap { items(view.getChildAt(it)) }
        else -> listOf(Item.OfView(view, view.contentDescription?.toString()))
    }

    private fun nodes(node: SemanticsNode): List<Item> {
        val label = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        return listOf(Item.OfNode(node, label)) + node.children.flatMap { nodes(it) }
    }

    /** The texts on screen, in layout order. */
    fun texts(): List<String> = items().filter { it !is Item.OfNode || it.node.config.contains(SemanticsProperties.Text) }
        .mapNotNull { it.label?.takeIf { label -> label.isNotEmpty() } }

    /** The texts and the content descriptions (icons) on screen. */
    fun labels(): List<String> = items().mapNotNull { it.label }

    private fun item(label: String) = items().lastOrNull { it.label == label } ?: error("no \"$label\" on ${labels()}")

    /** Taps what shows [label] (or the button around it). */
    fun tap(label: String) {
        when (val item = item(label)) {
            is Item.OfView -> generateSequence(item.view) { it.parent as? View }.first { it.isClickable }.performClick()
            is Item.OfNode -> generateSequence(item.node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        idle()
    }

    /** Holds a finger on what shows [label]. */
    fun hold(label: String) {
        when (val item = item(label)) {
            is Item.OfView -> generateSequence(item.view) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
            is Item.OfNode -> generateSequence(item.node) { it.parent }.first { it.config.contains(SemanticsActions.OnLongClick) }
                .config[SemanticsActions.OnLongClick].action!!.invoke()
        }
        idle()
    }

    /** Replaces the text of the topmost text field with [text]. */
    fun type(text: String) {
        when (val field = items().last { it is Item.OfView && it.view is EditText || it is Item.OfNode && it.node.config.contains(SemanticsActions.SetText) }) {
            is Item.OfView -> (field.view as EditText).setText(text)
            is Item.OfNode -> field.node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        idle()
    }

    /** Presses the system back button. */
    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }
}
