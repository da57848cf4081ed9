/*
 * For a g_2 receiver, runs first5PagesText from SettingsComposables inside t_2.a, with a
 * one-element f1_2 array built from o_2.a().c(n_2.a.d(composer, 8)). The wrapped INSTANCE is
 * stored as dividerItem under key -1018100494.
 */
package app.charactersheet.sheetsettings;

import b0.f1_2;
import b0.k_2;
import b0.m_2;
import b0.t_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.g_2;

import kotlin.Unit;

import z.n_2;
import z.o_2;

final class ItemDivider extends Lambda implements Function3 {

    public static final ItemDivider INSTANCE = new ItemDivider();

    ItemDivider() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content((g_2) scope, (k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(g_2 item, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-1018100494, i, -1, "com.example.charactersheet.screens.sheetSettings.ComposableSingletons$SettingsRendererKt.lambda-8.<anonymous> (SettingsRenderer.kt:201)");
        }
        // The getter returns the field's current value at call time, so anything that reassigns
        // first5PagesText changes what is drawn here.
        t_2.a(new f1_2[]{o_2.a().c(n_2.a.d(composer, 8))}, SettingsComposables.INSTANCE.getFirst5PagesText(), composer, 56);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
