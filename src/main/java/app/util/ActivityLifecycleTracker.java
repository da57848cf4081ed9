/*
 * Records, on each activity creation, whether the system's always_finish_activities setting is on,
 * as the analytics user property "Don't keep activities". Because it is an
 * Application.ActivityLifecycleCallbacks, the property is refreshed every time an activity is
 * created, recreations included. Every other callback only checks its arguments for null.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import analytics.Analytics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final Analytics analytics;

    public ActivityLifecycleTracker(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * Reads Settings.Global always_finish_activities with a default of 0, so an absent setting
     * counts as off and only the value 1 counts as on.
     */
    private final boolean isAlwaysFinishEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "always_finish_activities", 0) == 1;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any Throwable from the settings read or the analytics call is caught and dropped, so
        // such a failure never leaves onActivityCreated. The value is sent as the string true or
        // false.
        try {
            Result.Companion companion = Result.Companion;
            Analytics analytics = this.analytics;
            analytics.setUserProperty("Don't keep activities", String.valueOf(isAlwaysFinishEnabled(activity)), true);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
