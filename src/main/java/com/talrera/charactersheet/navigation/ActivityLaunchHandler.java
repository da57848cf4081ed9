/*
 * Activity route that checks the source activity is not null and then hands it to
 * ActivityUtils.launch; the options bundle is never read.
 */
package com.talrera.charactersheet.navigation;

import android.app.Activity;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityRoute;
import util.ActivityUtils;

public final class ActivityLaunchHandler implements ActivityRoute {
    ActivityLaunchHandler() {}

    @Override
    public void open(Activity from, Bundle options) {
        Intrinsics.checkNotNullParameter(from, "from");
        ActivityUtils.launch(from);
    }
}
