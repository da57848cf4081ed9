/*
 * Renders the lazy-list entry that SheetLazyColumnBuilder adds only when goToCommunityTemplates is
 * non-null: a full-width box with its content centred, holding one button that invokes the
 * captured callback. The box goes through the same group, node and setter sequence as the other
 * layout blocks in these renderers. The button takes colors built from z.s0_2.a.a(composer,
 * 8).l(), and its inner content comes from SheetListRendererSingletons.
 */
package app.sheetlist;

import androidx.compose.ui.platform.b4_2;
import androidx.compose.ui.platform.c1_2;

import b0.i_2;
import b0.k_2;
import b0.l2_2;
import b0.m_2;
import b0.p1_2;

import f1.k0_2;
import f1.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h1.f_2;

import m0.h_2;

import s.s0_2;

import t.g_2;

import kotlin.Unit;

final class CommunityTemplatesHeader extends Lambda implements Function3<g_2, k_2, Integer, Unit> {
    /**
     * Never null here, because SheetLazyColumnBuilder builds this object only after checking the
     * callback.
     */
    final Function0<Unit> $goToCommunityTemplates;

    CommunityTemplatesHeader(Function0<Unit> goToCommunityTemplates) {
        super(3);
        this.$goToCommunityTemplates = goToCommunityTemplates;
    }

    @Override
    public Unit invoke(g_2 itemScope, k_2 composer, Integer changed) {
        invoke(itemScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(g_2 $this$item, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // When this early return is taken after composer.A(), neither trace call below runs.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1479879764, changed, -1, "com.example.charactersheet.screens.sheetList.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SheetListRenderer.kt:197)");
        }
        m0.b_2 center = m0.b_2.a.b();
        h_2 fillWidth = s0_2.n(h_2.o, 0.0f, 1, null);
        Function0<Unit> goToCommunityTemplates = this.$goToCommunityTemplates;
        composer.e(733328855);
        k0_2 boxPolicy = s.g_2.h(center, false, composer, 6);
        composer.e(-1323940314);
        b2.e_2 density = composer.O(c1_2.e());
        b2.r_2 layoutDirection = composer.O(c1_2.k());
        b4_2 viewConfiguration = composer.O(c1_2.o());
        f_2.a_2 node = f_2.l;
        Function0<f_2> nodeFactory = node.a();
        Function3<p1_2<f_2>, k_2, Integer, Unit> skippableContent = y_2.a(fillWidth);
        if (!(composer.v() instanceof b0.f_2)) {
            i_2.c();
        }
        composer.s();
        if (composer.m()) {
            composer.o(nodeFactory);
        } else {
            composer.F();
        }
        composer.u();
        k_2 boxUpdater = l2_2.a(composer);
        // The measure policy built from the centre alignment and the three values read above are
        // written onto the node in this order.
        l2_2.b(boxUpdater, boxPolicy, node.d());
        l2_2.b(boxUpdater, density, node.b());
        l2_2.b(boxUpdater, layoutDirection, node.c());
        l2_2.b(boxUpdater, viewConfiguration, node.f());
        composer.h();
        skippableContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
        composer.e(2058660585);
        composer.e(-2137368960);
        s.i_2 boxScope = s.i_2.a;
        z.g_2.a(goToCommunityTemplates, null, false, null, null, null, null,
                z.e_2.a.a(z.s0_2.a.a(composer, 8).l(), 0L, 0L, 0L, composer, 32768, 14), null, SheetListRendererSingletons.INSTANCE.getCommunityTemplatesButtonContent(), composer, 805306368, 382);
        // Closes, innermost first, the two groups opened after the node, the node itself, and the
        // two groups opened before it.
        composer.K();
        composer.K();
        composer.L();
        composer.K();
        composer.K();
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
