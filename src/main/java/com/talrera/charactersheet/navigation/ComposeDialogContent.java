/*
 * Renders a CreateSheetScreen through Compose. Content rejects a null screen, then wraps the call
 * to CreateSheetRenderer.render in a replaceable group. When tracing is in progress, it also wraps
 * that call in a trace event. DialogFragmentFactory2 puts an instance of this class into a dialog
 * fragment's arguments.
 */
package com.talrera.charactersheet.navigation;

import app.createsheet.CreateSheetRenderer;

import kotlin.jvm.internal.Intrinsics;

import navigation.ContentCreator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import navigation.screens.CreateSheetScreen;
import navigation.screens.Screen;

public final class ComposeDialogContent extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // Every startReplaceableGroup must be matched by the endReplaceableGroup below, or the
        // composer's groups are left unbalanced.
        composer.startReplaceableGroup(-352641150);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-352641150, changed, -1, "com.talrera.charactersheet.navigation.composeDialogRoute.<no name provided>.Content (ComposableFragmentRoute.kt:85)");
        }
        // The cast throws ClassCastException for any Screen that is not a CreateSheetScreen.
        CreateSheetRenderer.render((CreateSheetScreen) screen, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }
}
