package app.util

import android.os.LocaleList

/** The languages the user has set on the device; built-in templates in other languages are hidden. */
class LanguageRegistry {
    companion object {
        val languages: Set<String>
            get() {
                val locales = LocaleList.getDefault()
                return (0 until locales.size()).map { locales[it].language }.toSet()
            }
    }
}
