/*
 * Lifecycle observer that detaches a RouterImpl from a FragmentActivity once that activity is
 * destroyed.
 */
package com.talrera.charactersheet.navigation;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class BindToActivityObserver implements LifecycleEventObserver {
    BindToActivityObserver(FragmentActivity activity, RouterImpl router) {
        this.activity = activity;
        this.router = router;
    }

    final FragmentActivity activity;
    final RouterImpl router;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // All events except ON_DESTROY are ignored. On destroy, the observer first unsubscribes
        // itself so it gets no further events. It then clears the router's activity reference and
        // unregisters the router's fragment callbacks, so the router holds no link to the dead
        // activity.
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.getLifecycle().removeObserver(this);
            RouterImpl.setActivity(router, null);
            activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(RouterImpl.getFragmentCallbacks(router));
        }
    }
}
