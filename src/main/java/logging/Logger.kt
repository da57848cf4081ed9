package logging

import timber.log.Timber

/** Timber facade used by the router and the workers: logs only when a tree is planted. */
object Logger {
    /** 0 when no tree is planted, so callers can skip building their messages. */
    @JvmStatic
    fun logLevel(): Int = Timber.treeCount

    @JvmStatic
    fun treeCount(): Int = Timber.treeCount

    @JvmStatic
    fun log(t: Throwable?, message: String) = Timber.d(t, message)

    @JvmStatic
    fun d(t: Throwable?, message: String) = Timber.d(t, message)

    @JvmStatic
    fun logError(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun wtf(e: Throwable) = Timber.wtf(e)
}
