/*
 * Supplies the content drawn inside the export screen's close button: one TextKt.c call showing
 * the platform string android.R.string.ok. A single shared INSTANCE is wrapped by
 * ExportSheetSingletons, and ExportSheetRenderer passes it to ButtonKt.a.
 */
package app.exportsheet;

import b0.Composer;
import b0.ComposerKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.bitmaps.StringResources_androidKt;

import s.RowScope;

import kotlin.Unit;

import z.TextKt;

final class ButtonContentLambda extends Lambda implements Function3 {
    public static final ButtonContentLambda INSTANCE = new ButtonContentLambda();

    ButtonContentLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope Button, Composer composer, int il) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // When this flag test and t() both pass, A() is called and the method returns before the
        // O() check, so neither Z nor Y runs and no text is drawn.
        if ((il & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(2011858855, il, -1, "com.example.charactersheet.screens.exportSheet.ComposableSingletons$ExportSheetRendererKt.lambda-1.<anonymous> (ExportSheetRenderer.kt:59)");
        }
        TextKt.c(StringResources_androidKt.a(android.R.string.ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
    }
}
