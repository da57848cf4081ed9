/*
 * Draws the edit row for a q0_2 receiver: the ic_edit drawable sized with s0_2.r at 24 and placed
 * by the receiver's b, an s0_2.v gap of 16, then the edit string. It is stored in
 * SettingsComposables as editItem under key -550689810.
 */
package app.charactersheet.sheetsettings;

import b0.k_2;
import b0.m_2;

import com.talrera.charactersheet.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.bitmaps.e_2;

import m0.h_2;

import s.q0_2;
import s.s0_2;
import s.v0_2;

import kotlin.Unit;

import z.d2_2;
import z.o0_2;

final class EditMenuItem extends Lambda implements Function3 {

    public static final EditMenuItem INSTANCE = new EditMenuItem();

    EditMenuItem() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content((q0_2) scope, (k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(q0_2 DropdownMenuItem, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(DropdownMenuItem, "$this$DropdownMenuItem");
        // Only the skip check sees whether the row scope changed; tracing gets the flags as passed in.
        int dirty = i;
        // Bits 1–3 of i are filled only when the caller left them clear; a set bit there is kept
        // and P is not called.
        if ((i & 14) == 0) {
            dirty |= composer.P(DropdownMenuItem) ? 4 : 2;
        }
        // With i = 0, P true gives dirty 4, and 4 & 91 = 0, which is not 18, so the row draws even
        // when composer.t() is true.
        if ((dirty & 91) == 18 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-550689810, i, -1, "com.example.charactersheet.screens.sheetSettings.ComposableSingletons$SettingsRendererKt.lambda-11.<anonymous> (SettingsRenderer.kt:320)");
        }
        u0.b_2 painterResource = k1.c_2.d(R.drawable.ic_edit, composer, 0);
        h_2.a_2 companion = h_2.o;
        // Mask 8 marks only position 3 (the 0L) as a placeholder, because position 2 now carries
        // the modifier, whereas the plain icon in AddPageButton uses 12.
        o0_2.a(painterResource, "", DropdownMenuItem.b(s0_2.r(companion, b2.h_2.p(24)), m0.b_2.a.e()), 0L, composer, 56, 8);
        v0_2.a(s0_2.v(companion, b2.h_2.p(16)), composer, 6);
        d2_2.c(e_2.a(R.string.edit, composer, 0), null, z.s0_2.a.a(composer, 8).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
