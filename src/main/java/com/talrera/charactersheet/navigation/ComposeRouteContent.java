/*
 * Renders a SheetListScreen. After a null check, the screen is cast and passed to
 * SheetListRenderer.render inside a replaceable group. Trace events are emitted only while tracing
 * is in progress. ComposeFragmentFactory attaches an instance to each fragment it builds.
 */
package com.talrera.charactersheet.navigation;

import app.sheetlist.SheetListRenderer;

import kotlin.jvm.internal.Intrinsics;

import navigation.ContentCreator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import navigation.screens.Screen;
import navigation.screens.SheetListScreen;

public final class ComposeRouteContent extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        composer.startReplaceableGroup(-583553346);
        // Both trace calls are guarded by an isTraceInProgress check, so events are emitted only
        // while tracing is on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-583553346, changed, -1, "com.talrera.charactersheet.navigation.composeRoute.<no name provided>.Content (ComposableFragmentRoute.kt:104)");
        }
        // The cast throws ClassCastException unless the screen is a SheetListScreen.
        SheetListRenderer.render((SheetListScreen) screen, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }
}
