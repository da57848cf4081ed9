/*
 * Renders a SettingsScreen. Content checks the screen, opens a replaceable group, calls
 * SettingsRendererKt.SettingsScreen with it and closes the group, with optional trace events
 * around the call. ComposeSheetFactory stores an instance in fragment arguments.
 */
package com.talrera.charactersheet.navigation;

import app.charactersheet.sheetsettings.SettingsRendererKt;

import kotlin.jvm.internal.Intrinsics;

import navigation.ContentCreator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import navigation.screens.Screen;
import navigation.screens.SettingsScreen;

public final class ComposeSheetContent extends ContentCreator<Screen> {
    @Override
    public void Content(Screen screen, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // This start must be matched by the endReplaceableGroup below so the composer's groups
        // stay balanced.
        composer.startReplaceableGroup(-583553346);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-583553346, changed, -1, "com.talrera.charactersheet.navigation.composeRoute.<no name provided>.Content (ComposableFragmentRoute.kt:104)");
        }
        // The cast throws ClassCastException if a Screen of another type reaches this content.
        SettingsRendererKt.SettingsScreen((SettingsScreen) screen, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }
}
