/*
 * For a g_2 receiver, passes the pages string from e_2.a to HeaderKt.Header with flags 0, leaving
 * the receiver unused beyond its null check. The wrapped INSTANCE is stored in SettingsComposables
 * as pagesHeader under key 1247524047.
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

final class StickyPagesHeader extends Lambda implements Function3 {

    public static final StickyPagesHeader INSTANCE = new StickyPagesHeader();

    StickyPagesHeader() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content((g_2) scope, (k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(g_2 stickyHeader, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(stickyHeader, "$this$stickyHeader");
        // 81 tests bits 0, 4 and 6; i = 16 can skip, while i = 80 keeps bit 6 and always draws.
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1247524047, i, -1, "com.example.charactersheet.screens.sheetSettings.ComposableSingletons$SettingsRendererKt.lambda-6.<anonymous> (SettingsRenderer.kt:198)");
        }
        HeaderKt.Header(e_2.a(R.string.pages, composer, 0), composer, 0);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
