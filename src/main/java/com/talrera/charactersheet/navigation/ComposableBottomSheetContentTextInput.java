/*
 * Bottom-sheet content creator that draws the text-input screen. It renders inside a replaceable
 * Compose group, and trace start and end events are emitted only when tracing is active.
 */
package com.talrera.charactersheet.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import navigation.ContentCreator;
import navigation.screens.Screen;
import navigation.screens.TextInputScreen;
import textinput.TextInputContent;

public final class ComposableBottomSheetContentTextInput extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        
        composer.startReplaceableGroup(110891370);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(110891370, changed, -1, "com.talrera.charactersheet.navigation.composeBottomSheetRoute.<no name provided>.Content (ComposableFragmentRoute.kt:67)");
        }

        // The cast requires a TextInputScreen; passing any other Screen throws ClassCastException.
        TextInputContent.renderScreen((TextInputScreen) screen, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Balances the startReplaceableGroup call. Removing either one leaves the composition
        // groups mismatched.
        composer.endReplaceableGroup();
    }
}
