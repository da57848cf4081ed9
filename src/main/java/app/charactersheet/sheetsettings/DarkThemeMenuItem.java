/*
 * Draws the dark_theme string through d2_2.c, with a value from s0_2.a.a(composer, 8).i() as third
 * argument. The q0_2 receiver is only null-checked and never otherwise used. SettingsComposables
 * stores the wrapped INSTANCE as darkThemeItem under key 397228742, the key passed to m_2.Z here.
 */
package app.charactersheet.sheetsettings;

import b0.k_2;
import b0.m_2;

import com.talrera.charactersheet.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.bitmaps.e_2;

import s.q0_2;

import kotlin.Unit;

import z.d2_2;
import z.s0_2;

final class DarkThemeMenuItem extends Lambda implements Function3 {

    public static final DarkThemeMenuItem INSTANCE = new DarkThemeMenuItem();

    DarkThemeMenuItem() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content((q0_2) scope, (k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(q0_2 DropdownMenuItem, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(DropdownMenuItem, "$this$DropdownMenuItem");
        // No scope bits are derived here: 81 tests bits 0, 4 and 6, and only an i with bit 4 set
        // and the other two clear, such as 16, can skip, and then only when composer.t() is true.
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(397228742, i, -1, "com.example.charactersheet.screens.sheetSettings.ComposableSingletons$SettingsRendererKt.lambda-2.<anonymous> (SettingsRenderer.kt:94)");
        }
        d2_2.c(e_2.a(R.string.dark_theme, composer, 0), null, s0_2.a.a(composer, 8).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
