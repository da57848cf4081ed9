package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Despite its name, the Firebase Analytics wrapper. */
class FileStore(context: Context) : PlatformAnalytics {
    private val firebase = FirebaseAnalytics.getInstance(context)
    private val userProperties = java.util.concurrent.ConcurrentHashMap<String, String>()

    override fun logEvent(name: String, vararg args: Pair<String, String?>) {
        firebase.logEvent(name, Bundle().apply { args.forEach { (k, v) -> putString(k, v) } })
    }

    /** Firebase keeps one value per property name; [fromTemplate] does not change it. */
    override fun setUserProperty(name: String, value: String, fromTemplate: Boolean) {
        firebase.setUserProperty(name, value)
        userProperties[name] = value
    }

    /** Firebase gives no way to read a property back, so the values set here are kept. */
    override fun getUserProperty(key: String): String? = userProperties[key]
}
