/*
 * Builds a ComposeFragment for the captured screen and stores the captured ComposeSheetContent in
 * its arguments. Each fragment it creates therefore carries the content object that calls the
 * settings renderer.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import navigation.screens.Screen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposeFragment;

public final class ComposeSheetFactory extends Lambda<Fragment> implements Function0<Fragment> {
    final Screen val$screen;
    final ComposeSheetContent val$route;

    public ComposeSheetFactory(Screen screen, ComposeSheetContent composeSheetContent) {
        super(0);
        val$screen = screen;
        val$route = composeSheetContent;
    }

    @Override
    public final Fragment invoke() {
        ComposeFragment<Screen> composeFragment$app_release = new ComposeFragment<>();
        Screen screen = val$screen;
        ComposeSheetContent composeRoute = val$route;
        // The screen is set first. Then the arguments Bundle is fetched and checked for null
        // before the content object is put into it.
        composeFragment$app_release.setScreen(screen);
        Bundle arguments = composeFragment$app_release.getArguments();
        Intrinsics.checkNotNull(arguments);
        arguments.putSerializable("compose_sheet_content_creator", composeRoute);
        return composeFragment$app_release;
    }
}
