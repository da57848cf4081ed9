package app.text

import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale

/** 转换为Java的Locale */
fun Locale.toLocale(): java.util.Locale = (platformLocale as AndroidLocale).javaLocale
