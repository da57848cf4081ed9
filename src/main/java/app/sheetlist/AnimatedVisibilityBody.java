/*
 * Draws the content that ContentAnimatedVisibilityHost shows or hides: a button for
 * onCreateSheetClick and a padded box holding a full-width button for createWithoutTemplate. Each
 * appears only when its callback from SheetListState is non-null, so either, both or neither can
 * appear. Both callbacks are read from the state on every call, not stored here. The box follows
 * the layout sequence used across these renderers: open groups, read density, layout direction and
 * view configuration, create or reuse the node, write those values to it, run its content, then
 * close the groups innermost first.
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

import s.g_2;
import s.h0_2;

import kotlin.Unit;

import z.l0_2;
import z.s0_2;

final class AnimatedVisibilityBody extends Lambda implements Function3<n.d_2, k_2, Integer, Unit> {
    /**
     * Captured state; the two create callbacks are looked up on it at each invocation, so a state
     * change is picked up on the next call.
     */
    final SheetListState $state;

    AnimatedVisibilityBody(SheetListState state) {
        super(3);
        this.$state = state;
    }

    @Override
    public Unit invoke(n.d_2 visibilityScope, k_2 composer, Integer changed) {
        invoke(visibilityScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(n.d_2 AnimatedVisibility, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        if (m_2.O()) {
            m_2.Z(-1550415061, changed, -1, "com.example.charactersheet.screens.sheetList.Content.<anonymous>.<anonymous>.<anonymous> (SheetListRenderer.kt:128)");
        }
        Function0<Unit> onCreateSheetClick = this.$state.getOnCreateSheetClick();
        // A null callback just omits this button; the trace end call at the bottom still runs.
        if (onCreateSheetClick != null) {
            l0_2.b(onCreateSheetClick, null, null, null, 0L, 0L, null, SheetListRendererSingletons.INSTANCE.getCreateSheetFabContent(), composer, 12582912, 126);
        }
        Function0<Unit> createWithoutTemplate = this.$state.getCreateWithoutTemplate();
        if (createWithoutTemplate != null) {
            h_2.a_2 modifier = h_2.o;
            // Only the first of the four padding values is non-zero: b2.h_2.p(32), with 0.0f for
            // the other three.
            h_2 paddedModifier = h0_2.m(modifier, b2.h_2.p(32), 0.0f, 0.0f, 0.0f, 14, null);
            composer.e(733328855);
            k0_2 boxPolicy = g_2.h(m0.b_2.a.i(), false, composer, 0);
            composer.e(-1323940314);
            b2.e_2 density = composer.O(c1_2.e());
            b2.r_2 layoutDirection = composer.O(c1_2.k());
            b4_2 viewConfiguration = composer.O(c1_2.o());
            f_2.a_2 node = f_2.l;
            Function0<f_2> nodeFactory = node.a();
            Function3<p1_2<f_2>, k_2, Integer, Unit> skippableContent = y_2.a(paddedModifier);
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
            // Writes the measure policy and the three values read above onto the node through the
            // setters node.d(), node.b(), node.c() and node.f().
            l2_2.b(boxUpdater, boxPolicy, node.d());
            l2_2.b(boxUpdater, density, node.b());
            l2_2.b(boxUpdater, layoutDirection, node.c());
            l2_2.b(boxUpdater, viewConfiguration, node.f());
            composer.h();
            skippableContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
            composer.e(2058660585);
            composer.e(-2137368960);
            s.i_2 boxScope = s.i_2.a;
            z.d_2 buttonColors = z.e_2.a.a(s0_2.a.a(composer, 8).l(), 0L, 0L, 0L, composer, 32768, 14);
            // The inner button invokes createWithoutTemplate directly; its own modifier is built
            // from the plain modifier, while paddedModifier only wraps the surrounding box.
            z.g_2.a(createWithoutTemplate, s.s0_2.n(modifier, 0.0f, 1, null), false, null, null, null, null, buttonColors, null, SheetListRendererSingletons.INSTANCE.getCreateWithoutTemplateContent(), composer,
                    805306416, 380);
            // These five calls close, innermost first, the two e(...) groups opened after the
            // node, the node started by s(), and the two e(...) groups opened before it; keep them
            // matched with those opens.
            composer.K();
            composer.K();
            composer.L();
            composer.K();
            composer.K();
        }
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
