/*
 * Picks which promo suggestion, if any, a page shows, and records dismissals in storage.
 * observeActiveSuggestion recomputes each time the updates counter changes. It returns the first
 * suggestion type, in declaration order, whose stored hidden-until time has passed, and only for
 * sheets older than 30 days on their first page. hideSuggestions rewrites every type's
 * hidden-until time and then bumps the counter so that all collectors recompute.
 */
package app.promo

import app.pages.PagesRepository
import app.features.id.Id
import app.util.SimpleStorage
import app.util.Clock as TimeSource
import app.promo.MenuAction as SuggestionType
import sheet.repository.SheetRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PromoSuggestionManager constructor(
    private val sheetRepository: SheetRepository,
    private val pagesRepository: PagesRepository,
    private val simpleStorage: SimpleStorage,
) {
    /**
     * The key is built from the constant's name, so renaming a constant loses its stored state.
     */
    private fun SuggestionType.readHiddenUntil(): Long =
        simpleStorage.getLong("${this.name}_suggestion_hidden_until")

    private fun SuggestionType.writeHiddenUntil(value: Long) {
        simpleStorage.putLong("${this.name}_suggestion_hidden_until", value)
    }

    /**
     * Every page collects its own copy: the current value makes the first collection compute at
     * once, and each change makes every collector recompute.
     */
    private val updates = MutableStateFlow(0)

    fun observeActiveSuggestion(sheetId: Id, pageId: Id): Flow<SuggestionType?> {
        return updates.map {
            val now = TimeSource.now()
            // Suggestions only apply to sheets older than 30 days, on their first page
            val candidates: Array<SuggestionType>? =
                if (
                    sheetRepository.getSheet(id = sheetId)?.createdAt?.let { now - it > MIN_SHEET_AGE_MILLIS }
                        ?: false &&
                    pagesRepository.isFirstPageOrder(sheetId = sheetId, pageId = pageId)
                ) {
                    SuggestionType.values()
                } else {
                    null
                }
            // The result is null when the page is not eligible or when every type is still hidden.
            candidates?.firstOrNull { it.readHiddenUntil() < now }
        }
    }

    fun hideSuggestions(
        suggestion: SuggestionType,
        until: Boolean,
    ) {
        SuggestionType.values().forEach {
            val hiddenUntil = TimeSource.now() + HIDE_DURATION_MILLIS
            // With until false, the dismissed type gets NEVER. With until true, it is hidden for
            // two days. Any other type gets NEVER if its stored time is already at or past two
            // days from now, otherwise two days. So a longer hide is never shortened.
            val newValue = if (!until || it != suggestion) {
                if (it == suggestion || it.readHiddenUntil() >= hiddenUntil) {
                    NEVER
                } else {
                    hiddenUntil
                }
            } else {
                hiddenUntil
            }
            it.writeHiddenUntil(newValue)
        }
        // Each call changes the StateFlow's value. Assigning the same value again would not
        // trigger collectors.
        updates.value++
    }

    companion object {
        private const val NEVER = Long.MAX_VALUE
        private const val MIN_SHEET_AGE_MILLIS = 30 * 24 * 60 * 60 * 1000L // 30 days
        private const val HIDE_DURATION_MILLIS = 2 * 24 * 60 * 60 * 1000L // 2 days
    }
}
