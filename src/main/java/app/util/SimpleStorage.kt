package app.util

/** Small key-value store of app settings (SharedPreferences behind [util.PrefsStore]). */
interface SimpleStorage {
    /** 0 when the key was never stored. */
    fun getLong(key: String): Long

    fun putLong(key: String, value: Long)

    /** null when the key was never stored. */
    fun getBoolean(key: String): Boolean?

    /** null removes the key. */
    fun putBoolean(key: String, value: Boolean?)
}
