/*
 * Draws the Update label inside a button by resolving the app's update string through e_2.a and
 * passing it to d2_2.c. ImportSheetComposables wraps INSTANCE under key -1447854044, the same key
 * render reports to m_2.Z, and the renderer places it second in the OutdatedApp row with
 * ResumeAction as its click handler.
 */
package app.importsheet;

import b0.k_2;
import b0.m_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.bitmaps.e_2;

import s.q0_2;

import kotlin.Unit;

import z.d2_2;

final class UpdateButtonLambda extends Lambda implements Function3 {
    public static final UpdateButtonLambda INSTANCE = new UpdateButtonLambda();

    UpdateButtonLambda() {
        super(3);
    }

    public final void render(q0_2 rowScope, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // changed 16 gives 16 & 81 = 16 and, with t() true, A() is called instead of drawing;
        // changed 0 gives 0 and draws.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-1447854044, changed, -1, "com.example.charactersheet.screens.importSheet.ComposableSingletons$ImportSheetRendererKt.lambda-2.<anonymous> (ImportSheetRenderer.kt:70)");
        }
        d2_2.c(e_2.a(com.talrera.charactersheet.R.string.update, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is unboxed through Number, and wrong types for the first two end in a
        // ClassCastException.
        render((q0_2) p1, (k_2) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
