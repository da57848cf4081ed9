/*
 * Draws the Cancel label inside a button by resolving android.R.string.cancel through e_2.a and
 * passing the text to d2_2.c. ImportSheetComposables wraps INSTANCE under key -1591750021, the
 * same key render reports to m_2.Z, and the renderer shows it first in the OutdatedApp button row.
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

final class CancelButtonLambda extends Lambda implements Function3 {
    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    CancelButtonLambda() {
        super(3);
    }

    public final void render(q0_2 rowScope, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // With changed 16, 16 & 81 is 16, so when t() also holds A() is called and no label is
        // drawn; changed 17 gives 17 and always draws.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-1591750021, changed, -1, "com.example.charactersheet.screens.importSheet.ComposableSingletons$ImportSheetRendererKt.lambda-1.<anonymous> (ImportSheetRenderer.kt:62)");
        }
        d2_2.c(e_2.a(android.R.string.cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is unboxed through Number, so callers must pass a boxed int; wrong
        // argument types end in a ClassCastException.
        render((q0_2) p1, (k_2) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
