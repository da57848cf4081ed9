/*
 * Zero-argument factory that creates a ComposableDialogFragment for the export dialog. On each
 * invoke it makes a new fragment, assigns the screen, and stores the export content creator in the
 * fragment's arguments.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposableDialogFragment;
import navigation.screens.Screen;

public final class DialogFragmentFactoryExport extends Lambda<Fragment> implements Function0<Fragment> {
    public DialogFragmentFactoryExport(Screen $screen,
                          ComposableDialogContentExport $content) {
        super(0);
        this.screen = $screen;
        this.content = $content;
    }

    final Screen screen;
    final ComposableDialogContentExport content;

    @Override
    public final Fragment invoke() {
        ComposableDialogFragment fragment = new ComposableDialogFragment();

        Screen screen = this.screen;
        ComposableDialogContentExport content = this.content;
        fragment.setScreen(screen);

        // The bundle is taken only after setScreen. A null bundle makes checkNotNull throw. The
        // content creator can be stored with putSerializable because it is Serializable.
        Bundle arguments = fragment.getArguments();
        Intrinsics.checkNotNull(arguments);
        arguments.putSerializable("compose_sheet_content_creator", content);
        return fragment;
    }
}
