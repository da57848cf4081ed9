/*
 * Dialog content creator for the export-sheet screen. It renders inside a replaceable Compose
 * group, and trace events wrap the render only while a trace is in progress.
 */
package com.talrera.charactersheet.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import app.exportsheet.ExportSheetRenderer;
import navigation.ContentCreator;
import navigation.screens.ExportSheetScreen;
import navigation.screens.Screen;

public final class ComposableDialogContentExport extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        
        composer.startReplaceableGroup(-352641150);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-352641150, changed, -1, "com.talrera.charactersheet.navigation.composeDialogRoute.<no name provided>.Content (ComposableFragmentRoute.kt:85)");
        }

        // The screen must be an ExportSheetScreen, or this cast throws ClassCastException before
        // anything is drawn.
        ExportSheetRenderer.renderScreen((ExportSheetScreen) screen, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Closes the group opened at the start; the start and end calls have to stay paired.
        composer.endReplaceableGroup();
    }
}
