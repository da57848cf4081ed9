/*
 * Draws the ic_options_dots drawable through o0_2.a with an empty second argument and takes no
 * receiver. SettingsComposables wraps INSTANCE as optionsIcon under key -1922645471, the key also
 * given to m_2.Z.
 */
package app.charactersheet.sheetsettings;

import b0.k_2;
import b0.m_2;

import com.talrera.charactersheet.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import z.o0_2;

final class OptionsIconContent extends Lambda implements Function2 {

    public static final OptionsIconContent INSTANCE = new OptionsIconContent();

    OptionsIconContent() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(k_2 composer, int i) {
        // 11 tests bits 0, 1 and 3, and the skip needs exactly bit 1 among them, e.g. i = 2.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-1922645471, i, -1, "com.example.charactersheet.screens.sheetSettings.ComposableSingletons$SettingsRendererKt.lambda-10.<anonymous> (SettingsRenderer.kt:308)");
        }
        // Mask 12 marks positions 2 and 3 (the null and the 0L) as placeholders.
        o0_2.a(k1.c_2.d(R.drawable.ic_options_dots, composer, 0), "", null, 0L, composer, 56, 12);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
