/*
 * Reports app usage to a platform analytics backend and times work locally. Helpers reduce raw
 * values to coarse string buckets and send them through trackEvent, which, like setUserProperty,
 * swallows any platform failure; logSheetOpen first reads the sheet's template and creation time
 * from the database.
 */
package analytics

import app.db.runOnIo
import co.touchlab.kermit.Logger
import app.features.id.Id
import app.schema.SheetTable
import app.util.Clock
import database.schema.Database
import java.util.concurrent.TimeUnit
import query.whereSingle
import sql.condition.eqNumber

class Analytics(
    private val database: Database,
    private val platformAnalytics: PlatformAnalytics,
) {

    /**
     * Discards any Throwable from the platform, so callers of every event helper need no guarding.
     */
    fun trackEvent(name: String, vararg args: Pair<String, String?>) {
        try {
            platformAnalytics.logEvent(name, *args)
        } catch (_: Throwable) {
            // never let this crash the app
        }
    }

    /** Times a span of work (start to stop) and logs it; the app's performance traces. */
    fun newTrace(name: String): Trace = Trace(name)

    class Trace(private val name: String) {
        // Stop measures from this value, so start must run first.
        private var started = 0L

        fun start() {
            started = System.nanoTime()
        }

        fun stop() {
            // Integer division truncates to whole milliseconds, e.g. 2,499,999 ns logs 2 ms.
            val millis = (System.nanoTime() - started) / 1_000_000
            Logger.d { "trace $name: $millis ms" }
        }
    }

    fun logSheetCreate(count: Int, template: String, fromTemplate: Boolean = false) {
        val name = if (fromTemplate) "create_template" else "create_sheet"
        // Sends a bucket, not the raw count: 7 gives "5-9", 150 gives "100+", and anything under
        // 5, negatives included, is sent as its own number.
        val countBucket = when {
            count < 5 -> "$count"
            count < 10 -> "5-9"
            count < 20 -> "10-19"
            count < 50 -> "20-49"
            count < 100 -> "50+"
            else -> "100+"
        }
        trackEvent(name,
            "template" to template,
            "count" to countBucket
        )
    }

    /** Logs a sheet read from [source] (a file) while [count] sheets were listed. */
    fun logImport(count: Int, source: String) {
        trackEvent("import_sheet", "source" to source, "count" to "$count")
    }

    suspend fun logSheetOpen(id: Id, fromTemplate: Boolean = false) {
        // Reads at most one row; a missing sheet leaves template and age null, and both are still
        // sent.
        val sheet = runOnIo(database) {
            database.select(SheetTable.instance).whereSingle { it.id eqNumber id.value }
                .into {
                    getStringOrNull(it.createdFromTemplate) to getLongOrNull(it.createdTimestamp)
                }
                .firstOrNull()
        }
        val template = sheet?.first
        val created = sheet?.second
        val age = if (created == null) {
            null
        } else {
            // Limits are inclusive: three days old gives "days", exactly one day gives "hours",
            // and a future creation time gives a negative diff and so "hours".
            val diff = Clock.now() - created
            when {
                diff <= TimeUnit.DAYS.toMillis(1) -> "hours"
                diff <= TimeUnit.DAYS.toMillis(7) -> "days"
                diff <= TimeUnit.DAYS.toMillis(30) -> "weeks"
                else -> "months"
            }
        }
        val name = if (fromTemplate) "start_with_sheet" else "open_sheet"
        trackEvent(name,
            "from_template" to template,
            "sheet_age" to age
        )
    }

    fun setUserProperty(name: String, value: String, fromTemplate: Boolean = false) {
        try {
            platformAnalytics.setUserProperty(name, value, fromTemplate)
        } catch (_: Throwable) {
            // never let this crash the app
        }
    }

    fun getUserProperty(key: String): String? = platformAnalytics.getUserProperty(key)
}
