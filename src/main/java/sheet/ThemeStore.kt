package sheet

import android.content.SharedPreferences
import app.features.id.Id

/** Despite its name, the store of the currently open sheet's id, in the app's preferences. */
class ThemeStore(private val prefs: SharedPreferences) : SheetSource {
    override var id: Id?
        get() = if (prefs.contains(KEY)) Id(prefs.getLong(KEY, 0L)) else null
        set(value) {
            if (value == null) prefs.edit().remove(KEY).apply() else prefs.edit().putLong(KEY, value.value).apply()
        }

    override fun clear() {
        id = null
    }

    private companion object {
        const val KEY = "current_sheet_id"
    }
}
