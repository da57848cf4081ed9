/*
 * Creates a ComposableDialogFragment, where the other factories here create ComposeFragment, for
 * the captured screen. It stores the captured ComposeDialogContent in that fragment's arguments.
 * Each invoke builds a new dialog fragment and reuses the constructor's values as they are.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import navigation.screens.Screen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposableDialogFragment;

public final class DialogFragmentFactory2 extends Lambda<Fragment> implements Function0<Fragment> {
    final Screen val$screen;
    final ComposeDialogContent val$route;

    public DialogFragmentFactory2(Screen screen, ComposeDialogContent composeDialogContent) {
        // super(0) gives the Kotlin Lambda base an arity of zero, which matches Function0.
        super(0);
        val$screen = screen;
        val$route = composeDialogContent;
    }

    @Override
    public final Fragment invoke() {
        ComposableDialogFragment<Screen> composeFragment$app_release = new ComposableDialogFragment<>();
        Screen screen = val$screen;
        ComposeDialogContent composeRoute = val$route;
        composeFragment$app_release.setScreen(screen);
        Bundle arguments = composeFragment$app_release.getArguments();
        // checkNotNull throws if the dialog fragment has no arguments Bundle at this point, before
        // putSerializable is reached.
        Intrinsics.checkNotNull(arguments);
        arguments.putSerializable("compose_sheet_content_creator", composeRoute);
        return composeFragment$app_release;
    }
}
