/*
 * Checks that a StateView renders a presenter's states only while its lifecycle is RESUMED, and
 * that on resuming it renders only the latest state pushed while it was paused.
 */
package com.talrera.mvp.state

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import presenter.BasePresenter

/**
 * A plain Application replaces the app's own for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateViewTest {
    private class Presenter : BasePresenter<Int>() {
        /**
         * Exposes the protected setState to the test.
         */
        fun push(value: Int) = setState(value)
    }

    @Test
    fun rendersOnlyWhileResumedAndTheLatestStateOnResume() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        val presenter = Presenter()
        val rendered = ArrayList<Int>()
        object : StateView<Int>(presenter, owner.lifecycle) {
            override fun render(state: Int) {
                rendered.add(state)
            }
        }
        // Idles the main looper after each step, so anything posted there has run before the
        // assertions.
        fun step(block: () -> Unit) { block(); shadowOf(Looper.getMainLooper()).idle() }

        step { presenter.push(1) }
        // Nothing is rendered while the lifecycle is only CREATED.
        assertEquals(emptyList<Int>(), rendered)
        step { owner.registry.currentState = Lifecycle.State.RESUMED }
        step { presenter.push(2) }
        // State 1, pushed before resuming, is rendered on resume, then state 2 as it arrives.
        assertEquals(listOf(1, 2), rendered)
        step { owner.registry.currentState = Lifecycle.State.STARTED }
        step { presenter.push(3) }
        step { presenter.push(4) }
        assertEquals(listOf(1, 2), rendered)
        step { owner.registry.currentState = Lifecycle.State.RESUMED }
        // On resume only 4, the latest, is rendered; 3 is never shown.
        assertEquals(listOf(1, 2, 4), rendered)
    }
}
