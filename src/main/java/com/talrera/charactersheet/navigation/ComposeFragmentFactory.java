/*
 * Builds a ComposeFragment for one screen and pairs it with a ComposeRouteContent, in the same
 * shape as the other fragment factories here. The captured screen and route are read on each
 * invoke, so one factory can produce any number of separate fragments.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import navigation.screens.Screen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposeFragment;

public final class ComposeFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    final Screen val$screen;
    final ComposeRouteContent val$route;

    public ComposeFragmentFactory(Screen screen, ComposeRouteContent composeRouteContent) {
        super(0);
        val$screen = screen;
        val$route = composeRouteContent;
    }

    @Override
    public final Fragment invoke() {
        ComposeFragment<Screen> composeFragment$app_release = new ComposeFragment<>();
        Screen screen = val$screen;
        ComposeRouteContent composeRoute = val$route;
        composeFragment$app_release.setScreen(screen);
        // Fragment.getArguments returns null when no Bundle has been set, which the check on the
        // next line turns into an immediate exception.
        Bundle arguments = composeFragment$app_release.getArguments();
        Intrinsics.checkNotNull(arguments);
        // Every factory here writes under this same key. Because this call compiles, the route
        // object is Serializable, which a Bundle needs in order to keep it.
        arguments.putSerializable("compose_sheet_content_creator", composeRoute);
        return composeFragment$app_release;
    }
}
