/*
 * Invokes the caller's content as the innermost layer of AppThemeContent, after the content color
 * has been provided. It holds the content and the outer dirty bits captured when AppTheme's body
 * built it.
 */
package app.dragdrop;

import b0.Composer;
import b0.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class AppThemeProvidedContent extends Lambda implements Function2 {
    final Function2<Composer, Integer, Unit> content;
    final int dirty;

    AppThemeProvidedContent(Function2<? super Composer, ? super Integer, Unit> content, int dirty) {
        super(2);
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.dirty = dirty;
    }

    public final void invoke(Composer composer, int changed) {
        // The skip test uses this lambda's own changed bits; the stored dirty is used only for the
        // forwarded flags.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-93248645, changed, -1,
                        "com.example.charactersheet.utils.compose.core.AppTheme.<anonymous>.<anonymous> (AppTheme.kt:21)");
            }
            // Only dirty & 14, the content parameter's change bits, is forwarded: dirty 4 passes
            // 4, and a forced re-run with dirty 3 passes 2.
            content.invoke(composer, dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
