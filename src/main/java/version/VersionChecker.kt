package version

import android.content.SharedPreferences

/**
 * Remembers, in the app's preferences, the database schema version the app last opened, so an
 * upgrade run can be told from an ordinary start.
 */
class VersionChecker(private val preferences: SharedPreferences) {
    val lastSchemaVersion: Int get() = preferences.getInt(KEY, 0)

    fun schemaOpened(version: Int) {
        preferences.edit().putInt(KEY, version).apply()
    }

    private companion object {
        const val KEY = "database_schema_version"
    }
}
