/*
 * Zero-argument factory that builds a ComposableBottomSheetFragment for one screen and its
 * bottom-sheet content creator. Each call to invoke returns a new fragment, so the factory can be
 * called again, for example to recreate the sheet.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposableBottomSheetFragment;
import navigation.screens.Screen;

public final class BottomSheetFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public BottomSheetFragmentFactory(Screen $screen,
                               ComposableBottomSheetContent $content) {
        super(0);
        this.screen = $screen;
        this.content = $content;
    }

    final Screen screen;
    final ComposableBottomSheetContent content;

    @Override
    public final Fragment invoke() {
        ComposableBottomSheetFragment fragment = new ComposableBottomSheetFragment();

        Screen screen = this.screen;
        ComposableBottomSheetContent content = this.content;
        fragment.setScreen(screen);

        // The arguments bundle is read only after setScreen. If it is still null, checkNotNull
        // throws instead of returning a fragment that has no content. The put compiles only
        // because the content creator is Serializable.
        Bundle arguments = fragment.getArguments();
        Intrinsics.checkNotNull(arguments);
        arguments.putSerializable("compose_sheet_content_creator", content);
        return fragment;
    }
}
