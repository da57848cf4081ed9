/*
 * Zero-argument factory that builds a new ComposableBottomSheetFragment on each invoke. The
 * fragment carries the given screen and a text-input content creator, so the sheet shows the
 * text-input UI.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ComposableBottomSheetFragment;
import navigation.screens.Screen;

public final class BottomSheetFragmentFactoryTextInput extends Lambda<Fragment> implements Function0<Fragment> {
    public BottomSheetFragmentFactoryTextInput(Screen $screen,
                               ComposableBottomSheetContentTextInput $content) {
        super(0);
        this.screen = $screen;
        this.content = $content;
    }

    final Screen screen;
    final ComposableBottomSheetContentTextInput content;

    @Override
    public final Fragment invoke() {
        ComposableBottomSheetFragment fragment = new ComposableBottomSheetFragment();

        Screen screen = this.screen;
        ComposableBottomSheetContentTextInput content = this.content;
        fragment.setScreen(screen);

        // Fetched after setScreen; a null bundle makes checkNotNull throw. The content is stored
        // as a Serializable under the same key the other sheet and dialog factories use.
        Bundle arguments = fragment.getArguments();
        Intrinsics.checkNotNull(arguments);
        arguments.putSerializable("compose_sheet_content_creator", content);
        return fragment;
    }
}
