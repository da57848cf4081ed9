/*
 * A zero-argument Kotlin function that builds a ComposeFragment for a stored screen and attaches a
 * ComposeDialogSheetContent to it. The constructor captures both values. Each invoke call creates
 * a fresh fragment, sets its screen and puts the content object into its arguments Bundle under a
 * fixed key.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import navigation.screens.Screen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposeFragment;

public final class ComposeDialogSheetFactory extends Lambda<Fragment> implements Function0<Fragment> {
    final Screen val$screen;
    final ComposeDialogSheetContent val$route;

    public ComposeDialogSheetFactory(Screen screen, ComposeDialogSheetContent composeDialogSheetContent) {
        // super(0) gives the Kotlin Lambda base an arity of zero, which matches Function0.
        super(0);
        val$screen = screen;
        val$route = composeDialogSheetContent;
    }

    @Override
    public final Fragment invoke() {
        ComposeFragment<Screen> composeFragment$app_release = new ComposeFragment<>();
        Screen screen = val$screen;
        ComposeDialogSheetContent composeRoute = val$route;
        composeFragment$app_release.setScreen(screen);
        Bundle arguments = composeFragment$app_release.getArguments();
        // checkNotNull throws if the fragment has no arguments Bundle at this point, so the put
        // below never runs on null.
        Intrinsics.checkNotNull(arguments);
        arguments.putSerializable("compose_sheet_content_creator", composeRoute);
        return composeFragment$app_release;
    }
}
