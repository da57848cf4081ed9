package app.changelog

import app.util.SimpleStorage

/**
 * Remembers the app version whose "what's new" was last shown: it is due once per version,
 * the first time the sheet screen asks after an update.
 */
class ChangelogShownPreference(
    private val storage: SimpleStorage,
    private val appVersion: Long,
) {
    /** True once per app version; the answer also marks this version as shown. */
    fun shouldShow(): Boolean {
        if (storage.getLong(KEY) >= appVersion) return false
        storage.putLong(KEY, appVersion)
        return true
    }

    private companion object {
        const val KEY = "changelog_shown_version"
    }
}
