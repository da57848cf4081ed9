/*
 * Runs suspended work only while a lifecycle owner is resumed: a ViewModel that tracks the owner's
 * resumed state in a flow and gates each transaction block on it. observeLifecycle attaches to one
 * owner at a time and detaches when that owner is destroyed, so a later owner can attach to the
 * same instance.
 */
package com.talrera.mvp.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.transaction.TransactionRunner
import app.util.NoOpKt.noOp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class ScreenLifecycleImpl(): ViewModel(), TransactionRunner {

    private var attached = false
    private val resumed = MutableStateFlow(false)
    private val cleanupActions = mutableListOf<() -> Unit>()

    override suspend fun runInTransaction(
        block: suspend () -> Unit
    ) {
        // collectLatest cancels a running block when the value changes, so pausing cancels it and
        // the next resume starts it over; the call suspends until its coroutine is cancelled.
        resumed.collectLatest { if (it) block() }
    }

    override fun onCleared() {
        super.onCleared()
        cleanupActions.forEach { it() }
    }

    fun observeLifecycle(
        lifecycleOwner: LifecycleOwner
    ) {
        if (attached) return
        attached = true
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        resumed.value = lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
    }

    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when(event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_DESTROY -> {
                    source.lifecycle.removeObserver(this)
                    attached = false
                }
                else -> noOp()
            }
        }
    }

    fun onResume() {
        resumed.value = true
    }

    fun onPause() {
        resumed.value = false
    }
}
