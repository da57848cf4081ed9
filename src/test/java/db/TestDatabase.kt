package db

import analytics.PlatformAnalytics
import app.elements.PremiumAccount
import app.util.SimpleStorage
import app.util.Tracker
import android.os.Looper
import database.schema.Database
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import version.VersionChecker

/** A fresh in-memory app database, opened the way the app opens its file. */
fun newDatabase(): Database {
    val context = RuntimeEnvironment.getApplication()
    val prefs = context.getSharedPreferences("test", 0)
    return SessionStore(context, VersionChecker(prefs), null).database
}

/** Platform analytics that records nothing, for tests that need an Analytics. */
object SilentAnalytics : PlatformAnalytics {
    override fun logEvent(name: String, vararg args: Pair<String, String?>) = Unit
    override fun setUserProperty(name: String, value: String, fromTemplate: Boolean) = Unit
    override fun getUserProperty(key: String): String? = null
}

/** An account that is not premium and stores nothing; only a test's own setPremium changes it. */
fun freeAccount() = PremiumAccount(object : SimpleStorage {
    override fun getLong(key: String) = 0L
    override fun putLong(key: String, value: Long) = Unit
    override fun getBoolean(key: String): Boolean? = null
    override fun putBoolean(key: String, value: Boolean?) = Unit
}, object : Tracker {
    override fun isEnabled() = false
    override fun getVersion() = 0L
})

/**
 * Runs suspend code started on the main thread (the test's thread under Robolectric), letting
 * the main looper run while it waits, so IO and Main hops both complete.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
fun <T> runOnMain(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.Main) { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1))
        Thread.sleep(1)
    }
    return result.getCompleted()
}
