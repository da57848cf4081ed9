/*
 * Sets up the process-wide application state. It plants a log tree that forwards debug and error
 * logs to Crashlytics, builds the AppContainer from private shared preferences, and keeps the
 * night mode in line with the stored dark-theme setting. It installs a crash handler that clears
 * module.sheetSource before passing the crash to the earlier handler. It also logs an open event
 * if sheetSource already holds a sheet id at startup.
 */
package com.talrera.charactersheet

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.util.ActivityLifecycleTracker
import app.util.NightModeSetter

class App : Application() {
    /**
     * Assigned in onCreate, so reading it before that throws.
     */
    lateinit var module: AppContainer

    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashlyticsTree())
        module = AppContainer(this, getSharedPreferences("appPreferences", Context.MODE_PRIVATE))

        // Applies the current value at once. The collection below repeats it and then follows
        // every later change.
        NightModeSetter.INSTANCE.applyNightMode(module.darkThemeSettings.darkTheme.value)
        GlobalScope.launch {
            module.darkThemeSettings.darkTheme.collect(ToggleCollector)
        }
        // Kept so the previous handler still runs after sheetSource is cleared.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        val fileStore = module.analytics
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(fileStore))
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            onUncaughtException(module, defaultHandler, t, e)
        }
        module.sheetSource.id?.let {
            MainScope().launch {
                module.analytics.logSheetOpen(it, fromTemplate = true)
            }
        }
    }

    private fun onUncaughtException(module: AppContainer, defaultHandler: Thread.UncaughtExceptionHandler?, t: Thread, e: Throwable) {
        module.sheetSource.clear()
        defaultHandler?.uncaughtException(t, e)
    }

    private object ToggleCollector : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // The flow is collected on GlobalScope, so each value is switched to the main thread
            // before the night mode is applied.
            withContext(Dispatchers.Main) { NightModeSetter.INSTANCE.applyNightMode(value) }
        }
    }

    private class CrashlyticsTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only DEBUG and ERROR priorities reach Crashlytics, and all other levels are dropped.
            if (priority == Log.DEBUG || priority == Log.ERROR) {
                FirebaseCrashlytics.getInstance().log("$tag: $message")
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        }
    }
}
