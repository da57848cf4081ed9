/*
 * Draws the add-page content for a q0_2 receiver: unless the pass exits early, it logs three
 * values, draws the ic_add drawable through o0_2.a, then the add_page string through d2_2.c.
 * SettingsComposables wraps INSTANCE as addPageButton under key 78990939, the same key this method
 * gives m_2.Z.
 */
package app.charactersheet.sheetsettings;

import b0.k_2;
import b0.m_2;

import com.talrera.charactersheet.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.bitmaps.e_2;

import logging.Logger;

import r0.c2_2;

import s.q0_2;

import kotlin.Unit;

import z.d2_2;
import z.j_2;
import z.o0_2;
import z.p_2;
import z.s0_2;

final class AddPageButton extends Lambda implements Function3 {

    public static final AddPageButton INSTANCE = new AddPageButton();

    AddPageButton() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content((q0_2) scope, (k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(q0_2 Button, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // 81 covers bits 0, 4 and 6, so the early exit needs bit 4 set with bits 0 and 6 clear (i
        // = 16 passes, i = 17 does not), and composer.t() must also return true.
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(78990939, i, -1, "com.example.charactersheet.screens.sheetSettings.ComposableSingletons$SettingsRendererKt.lambda-9.<anonymous> (SettingsRenderer.kt:243)");
        }
        // Runs once for each pass that gets past the early exit, joining three c2_2.t results with
        // ", ".
        Logger.log(c2_2.t(composer.O(d2_2.d()).h()) + ", " + c2_2.t(composer.O(p_2.a()).u()) + ", " + c2_2.t(j_2.b(s0_2.a.a(composer, 8).l(), composer, 0)));
        o0_2.a(k1.c_2.d(R.drawable.ic_add, composer, 0), "", null, 0L, composer, 56, 12);
        // Mask 65534 clears only bit 0, the text position, so every later argument is a
        // placeholder.
        d2_2.c(e_2.a(R.string.add_page, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
