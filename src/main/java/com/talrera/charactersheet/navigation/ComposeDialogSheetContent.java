/*
 * Renders a CalculatorScreen through Compose in the same order as the other content classes here:
 * null check, open a replaceable group, optional trace start, render call, optional trace end,
 * close the group. ComposeDialogSheetFactory stores an instance in a fragment's arguments.
 */
package com.talrera.charactersheet.navigation;

import calculator.CalculatorRenderer;

import kotlin.jvm.internal.Intrinsics;

import navigation.ContentCreator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import navigation.screens.CalculatorScreen;
import navigation.screens.Screen;

public final class ComposeDialogSheetContent extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        composer.startReplaceableGroup(-583553346);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-583553346, changed, -1, "com.talrera.charactersheet.navigation.composeRoute.<no name provided>.Content (ComposableFragmentRoute.kt:104)");
        }
        // The cast throws ClassCastException if a Screen of another type reaches this content.
        CalculatorRenderer.render((CalculatorScreen) screen, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closing the group here balances the start above.
        composer.endReplaceableGroup();
    }
}
