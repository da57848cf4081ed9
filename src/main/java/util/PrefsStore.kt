/*
 * Backs SimpleStorage with SharedPreferences and writes each change asynchronously with apply.
 */
package util

import android.content.SharedPreferences
import app.util.SimpleStorage

class PrefsStore(private val prefs: SharedPreferences) : SimpleStorage {
    override fun getLong(key: String): Long = prefs.getLong(key, 0L)

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    /**
     * A missing key reads as null, so a removed value differs from a stored false.
     */
    override fun getBoolean(key: String): Boolean? =
        if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    /**
     * Null removes the key, which getBoolean then reports as null.
     */
    override fun putBoolean(key: String, value: Boolean?) {
        if (value == null) prefs.edit().remove(key).apply() else prefs.edit().putBoolean(key, value).apply()
    }
}
