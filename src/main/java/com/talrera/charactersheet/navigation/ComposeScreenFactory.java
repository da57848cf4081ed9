/*
 * Creates a ComposeFragment whose screen is the captured Screen and whose arguments carry the
 * captured ComposeScreenContent. Nothing is cached: each invoke returns a new fragment, while the
 * screen and content objects stay the ones passed to the constructor.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import navigation.screens.Screen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposeFragment;

public final class ComposeScreenFactory extends Lambda<Fragment> implements Function0<Fragment> {
    final Screen val$screen;
    final ComposeScreenContent val$route;

    public ComposeScreenFactory(Screen screen, ComposeScreenContent composeScreenContent) {
        // super(0) gives the Kotlin Lambda base an arity of zero, which matches Function0.
        super(0);
        val$screen = screen;
        val$route = composeScreenContent;
    }

    @Override
    public final Fragment invoke() {
        ComposeFragment<Screen> composeFragment$app_release = new ComposeFragment<>();
        Screen screen = val$screen;
        ComposeScreenContent composeRoute = val$route;
        composeFragment$app_release.setScreen(screen);
        Bundle arguments = composeFragment$app_release.getArguments();
        // Throws if the fragment has no arguments Bundle at this point, before putSerializable is
        // reached.
        Intrinsics.checkNotNull(arguments);
        arguments.putSerializable("compose_sheet_content_creator", composeRoute);
        return composeFragment$app_release;
    }
}
