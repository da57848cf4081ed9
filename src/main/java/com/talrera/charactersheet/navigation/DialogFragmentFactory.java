/*
 * Zero-argument factory that produces a new ComposableDialogFragment for a fixed screen. It
 * attaches the import-dialog content creator through the fragment's arguments, so repeated calls
 * give independent dialogs.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposableDialogFragment;
import navigation.screens.Screen;

public final class DialogFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public DialogFragmentFactory(Screen $screen,
                          ComposableDialogContent $content) {
        super(0);
        this.screen = $screen;
        this.content = $content;
    }

    final Screen screen;
    final ComposableDialogContent content;

    @Override
    public final Fragment invoke() {
        ComposableDialogFragment fragment = new ComposableDialogFragment();

        Screen screen = this.screen;
        ComposableDialogContent content = this.content;
        fragment.setScreen(screen);

        // Read after setScreen has run. checkNotNull throws if the fragment has no arguments
        // bundle, rather than letting the dialog be created without content.
        Bundle arguments = fragment.getArguments();
        Intrinsics.checkNotNull(arguments);
        arguments.putSerializable("compose_sheet_content_creator", content);
        return fragment;
    }
}
