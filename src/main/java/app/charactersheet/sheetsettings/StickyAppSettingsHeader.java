/*
 * For a g_2 receiver, looks up the app_settings string through e_2.a and passes it to
 * HeaderKt.Header with flags 0; the receiver is only null-checked. SettingsComposables stores the
 * wrapped INSTANCE as appSettingsHeader under key 1906618045.
 */
package app.charactersheet.sheetsettings;

import b0.k_2;
import b0.m_2;

import com.talrera.charactersheet.R;

import app.compose.HeaderKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.bitmaps.e_2;

import t.g_2;

import kotlin.Unit;

final class StickyAppSettingsHeader extends Lambda implements Function3 {

    public static final StickyAppSettingsHeader INSTANCE = new StickyAppSettingsHeader();

    StickyAppSettingsHeader() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content((g_2) scope, (k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(g_2 stickyHeader, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(stickyHeader, "$this$stickyHeader");
        // With bit 4 set and bits 0 and 6 clear (e.g. i = 16) and composer.t() true, the early
        // return skips the header and both m_2 calls.
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1906618045, i, -1, "com.example.charactersheet.screens.sheetSettings.ComposableSingletons$SettingsRendererKt.lambda-1.<anonymous> (SettingsRenderer.kt:67)");
        }
        HeaderKt.Header(e_2.a(R.string.app_settings, composer, 0), composer, 0);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
