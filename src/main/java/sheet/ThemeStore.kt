package sheet

import android.content.SharedPreferences
import app.features.id.Id

/** Despite its name, the store of the currently open sheet's id, in the app's preferences. */
class ThemeStore(private val prefs: SharedPreferences) : SheetSource {
    override var id: Id? = read()
        private set

    private fun read(): Id? = if (prefs.contains(KEY)) Id(prefs.getLong(KEY, 0L)) else null

    override fun load() {
        id = read()
    }

    override fun set(id: Id) {
        prefs.edit().putLong(KEY, id.value).apply()
        this.id = id
    }

    override fun clear() {
        prefs.edit().remove(KEY).apply()
        id = null
    }

    private companion object {
        const val KEY = "current_sheet_id"
    }
}
