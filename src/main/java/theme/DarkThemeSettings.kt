package theme

import app.util.SimpleStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The chosen theme: true dark, false light, null follow the system. Stored across starts. */
class DarkThemeSettings(private val storage: SimpleStorage) {
    private val mutableDarkTheme = MutableStateFlow(storage.getBoolean(KEY))

    val darkTheme: StateFlow<Boolean?> = mutableDarkTheme.asStateFlow()

    fun setDarkTheme(value: Boolean?) {
        storage.putBoolean(KEY, value)
        mutableDarkTheme.value = value
    }

    private companion object {
        const val KEY = "dark_theme"
    }
}
