/*
 * Bottom-sheet content creator that renders the sheet-list options UI. Content wraps the render
 * call in a replaceable Compose group and emits trace events only while a trace is running.
 */
package com.talrera.charactersheet.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import navigation.ContentCreator;
import navigation.screens.Screen;
import navigation.screens.SheetListSheetOptionsScreen;
import app.sheetlist.SheetListOptionsRenderer;

public final class ComposableBottomSheetContent extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        
        composer.startReplaceableGroup(110891370);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(110891370, changed, -1, "com.talrera.charactersheet.navigation.composeBottomSheetRoute.<no name provided>.Content (ComposableFragmentRoute.kt:67)");
        }

        // The screen is cast to SheetListSheetOptionsScreen, so any other Screen subtype fails
        // with ClassCastException.
        SheetListOptionsRenderer.render((SheetListSheetOptionsScreen) screen, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // This call closes the group opened at the start. The start and end must stay paired, or
        // the composer's group structure breaks.
        composer.endReplaceableGroup();
    }
}
