/*
 * Dialog content creator that renders the import-sheet screen. Content opens a replaceable Compose
 * group, brackets the render with trace events only while tracing is on, then closes the group.
 */
package com.talrera.charactersheet.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import app.importsheet.ImportSheetRenderer;
import navigation.ContentCreator;
import navigation.screens.ImportSheetScreen;
import navigation.screens.Screen;

public final class ComposableDialogContent extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer compose, int value) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        
        compose.startReplaceableGroup(-352641150);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-352641150, value, -1, "com.talrera.charactersheet.navigation.composeDialogRoute.<no name provided>.Content (ComposableFragmentRoute.kt:85)");
        }

        // Works only when the screen is an ImportSheetScreen; any other subtype throws
        // ClassCastException at this cast.
        ImportSheetRenderer.renderScreen((ImportSheetScreen) screen, compose, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Must match the startReplaceableGroup above on every path through Content.
        compose.endReplaceableGroup();
    }
}
