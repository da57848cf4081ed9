package app.text

import androidx.compose.ui.text.intl.Locale

/** 转换为Java的Locale */
fun Locale.toLocale(): java.util.Locale = java.util.Locale.forLanguageTag(toLanguageTag())
