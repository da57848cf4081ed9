package navigation

import kotlinx.coroutines.CompletableDeferred
import navigation.screens.Screen

/**
 * Pending results by screen instance id. A screen waiting for a result (awaitResult) gets it once
 * the result screen posts it and the waiting screen is active again; a cancelled result (its screen
 * closed without one) resumes the waiting screen with null.
 */
object NavigationCore {
    private class Pending(val waitingId: String) {
        val result = CompletableDeferred<Any?>()
        var posted = false
        var value: Any? = null
    }

    private val pending = HashMap<String, Pending>()
    private val inactive = HashSet<String>()

    @Synchronized
    fun setScreenActive(screenId: String, isActive: Boolean) {
        if (!isActive) {
            inactive.add(screenId)
            return
        }
        inactive.remove(screenId)
        // Results posted while their waiting screen was inactive are handed over now.
        pending.entries.filter { it.value.waitingId == screenId && it.value.posted }.forEach {
            pending.remove(it.key)
            it.value.result.complete(it.value.value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <TResult> awaitResult(from: Screen, screen: Screen): TResult? {
        val entry = Pending(from.instanceId)
        synchronized(this) { pending[screen.instanceId] = entry }
        try {
            return entry.result.await() as TResult?
        } finally {
            synchronized(this) { if (pending[screen.instanceId] === entry) pending.remove(screen.instanceId) }
        }
    }

    @Synchronized
    fun postResult(screen: Screen, result: Any?) {
        val entry = pending[screen.instanceId] ?: return
        entry.value = result
        entry.posted = true
        if (entry.waitingId !in inactive) {
            pending.remove(screen.instanceId)
            entry.result.complete(result)
        }
    }

    /** A posted result stays deliverable; only a screen closed without one resumes with null. */
    @Synchronized
    fun cancelResult(screenId: String) {
        val entry = pending[screenId] ?: return
        if (entry.posted) return
        pending.remove(screenId)
        entry.result.complete(null)
    }
}
