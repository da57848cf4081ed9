/*
 * Converts a Compose locale list into Android platform locales, either wrapped in a LocaleSpan or
 * set as a TextPaint's text locales. Both methods map each entry through toLocale and keep the
 * list's order.
 */
package app.text

import android.os.LocaleList
import android.text.style.LocaleSpan

import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList

object LocaleSpanFactory {

  fun toLocaleSpan(localeList: ComposeLocaleList): Any {
    val localeArray = localeList.map { it.toLocale() }.toTypedArray()
    val androidLocaleList = LocaleList(*localeArray)
    return LocaleSpan(androidLocaleList)
  }

  fun applyLocaleList(textPaint: android.text.TextPaint, localeList: ComposeLocaleList) {
    val localeArray = localeList.map { it.toLocale() }.toTypedArray()
    val androidLocaleList = LocaleList(*localeArray)
    textPaint.textLocales = androidLocaleList
  }
}
