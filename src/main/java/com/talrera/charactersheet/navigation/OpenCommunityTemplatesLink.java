/*
 * Activity route that opens the community templates link. It fetches the URL from resources and
 * fires an ACTION_VIEW intent from the source activity, leaving options unused. Without a handling
 * app, startActivity throws ActivityNotFoundException.
 */
package com.talrera.charactersheet.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.talrera.charactersheet.R;

import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityRoute;

public final class OpenCommunityTemplatesLink implements ActivityRoute {
    OpenCommunityTemplatesLink() {}

    @Override
    public void open(Activity from, Bundle options) {
        Intrinsics.checkNotNullParameter(from, "from");
        from.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(from.getString(R.string.community_templates_link))));
    }
}
