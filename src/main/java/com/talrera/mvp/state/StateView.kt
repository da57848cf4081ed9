/*
 * Base for views that render a presenter's state only while their lifecycle is resumed. The
 * constructor tracks the resumed state in a flow and combines it with the emitter's states. It
 * records and renders each state that arrives while resumed, in a coroutine bound to the
 * lifecycle.
 */
package com.talrera.mvp.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.util.NoOpKt.noOp
import presenter.StateEmitter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class StateView<State>(
    private val stateEmitter: StateEmitter<State>,
    lifecycle: Lifecycle
) {

    protected var state: State? = null
        private set

    init {
        val resumed = MutableStateFlow(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> resumed.value = true
                    Lifecycle.Event.ON_PAUSE -> resumed.value = false
                    Lifecycle.Event.ON_DESTROY -> {
                        lifecycle.removeObserver(this)
                    }
                    else -> noOp()
                }
            }
        }
        lifecycle.addObserver(lifecycleObserver)

        lifecycle.coroutineScope.launch {
            // combine keeps the latest of both flows, so states emitted while paused are skipped,
            // but the last one renders on resume: states A then B arriving while paused render
            // only B.
            stateEmitter.state.combine(resumed) { state, resumed -> state to resumed }
                .filter { it.second }.map { it.first }
                .collect {
                    state = it
                    render(it)
                }
        }
    }

    protected abstract fun render(state: State)
}
