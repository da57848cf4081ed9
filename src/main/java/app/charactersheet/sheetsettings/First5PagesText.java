/*
 * Draws the first_5_main_pages string with a text style from s0_2.a.c(composer, 8).b(), a modifier
 * chain and an i_2 value. It takes no receiver, only the k_2 and the flags. SettingsComposables
 * wraps it as first5PagesText, and ItemDivider runs it.
 */
package app.charactersheet.sheetsettings;

import b0.k_2;
import b0.m_2;

import com.talrera.charactersheet.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.bitmaps.e_2;

import m0.h_2;

import n1.h0_2;

import kotlin.Unit;

import y1.i_2;

import z.d2_2;
import z.s0_2;

final class First5PagesText extends Lambda implements Function2 {

    public static final First5PagesText INSTANCE = new First5PagesText();

    First5PagesText() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(k_2 composer, int i) {
        // 11 covers bits 0, 1 and 3, so only bit 1 set with the others clear (i = 2) allows the
        // skip; i = 3 draws.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1966499890, i, -1, "com.example.charactersheet.screens.sheetSettings.ComposableSingletons$SettingsRendererKt.lambda-7.<anonymous> (SettingsRenderer.kt:202)");
        }
        String text = e_2.a(R.string.first_5_main_pages, composer, 0);
        h0_2 textStyle = s0_2.a.c(composer, 8).b();
        // Mask 32252 clears bits 0, 1, 9 and 15, the positions of the text, the modifier, the i_2
        // value and textStyle; every other argument is a placeholder.
        d2_2.c(text, s.h0_2.j(s.s0_2.n(h_2.o, 0.0F, 1, null), b2.h_2.p(16), b2.h_2.p(12)), 0L, 0L, null, null, null, 0L, null, i_2.g(i_2.b.a()), 0L, 0, false, 0, null, textStyle, composer, 48, 0, 32252);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
