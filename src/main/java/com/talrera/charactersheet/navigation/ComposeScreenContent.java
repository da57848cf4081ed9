/*
 * Renders an ElementDescriptionScreen by handing it to ElementDescriptionRenderer inside a
 * replaceable group. The call is bracketed by trace events when tracing is in progress.
 * ComposeScreenFactory puts an instance into the arguments of each fragment it creates.
 */
package com.talrera.charactersheet.navigation;

import app.sheet.editor.ElementDescriptionRendererKt;

import kotlin.jvm.internal.Intrinsics;

import navigation.ContentCreator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import navigation.screens.ElementDescriptionScreen;
import navigation.screens.Screen;

public final class ComposeScreenContent extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer composer, int changed) {
        // A null screen throws here, before any group is opened, so this check cannot leave the
        // composer with an unclosed group.
        Intrinsics.checkNotNullParameter(screen, "screen");
        composer.startReplaceableGroup(-583553346);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-583553346, changed, -1, "com.talrera.charactersheet.navigation.composeRoute.<no name provided>.Content (ComposableFragmentRoute.kt:104)");
        }
        // The cast throws ClassCastException for a Screen that is not an ElementDescriptionScreen.
        ElementDescriptionRendererKt.ElementDescriptionRenderer((ElementDescriptionScreen) screen, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }
}
