package analytics

/** The analytics service the app reports to (Firebase Analytics behind [FileStore]). */
interface PlatformAnalytics {
    fun logEvent(name: String, vararg args: Pair<String, String?>)

    fun setUserProperty(name: String, value: String, fromTemplate: Boolean)

    /** The value last set for [key] in this process, or null. */
    fun getUserProperty(key: String): String?
}
