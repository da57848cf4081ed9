/*
 * Draws the body of the screen from SheetListState: either a centred empty-state text or a lazy
 * column filled by SheetLazyColumnBuilder. The choice is made on each call from the visible sheet
 * items and categories plus the built-in templates. The lazy column uses the scroll state shared
 * with ContentAnimatedVisibilityHost.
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
import s.s0_2;

import t.f0_2;

import kotlin.Unit;

import z.d2_2;

final class ListBody extends Lambda implements Function3<s.j0_2, k_2, Integer, Unit> {
    /**
     * Same object that ContentAnimatedVisibilityHost reads with j(), so the list built here
     * affects that visibility test.
     */
    final f0_2 $scrollState;
    final SheetListState $state;

    ListBody(SheetListState state, f0_2 scrollState) {
        super(3);
        this.$state = state;
        this.$scrollState = scrollState;
    }

    @Override
    public Unit invoke(s.j0_2 paddingValues, k_2 composer, Integer changed) {
        invoke(paddingValues, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(s.j0_2 it, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-1327677111, changed, -1, "com.example.charactersheet.screens.sheetList.Content.<anonymous>.<anonymous> (SheetListRenderer.kt:149)");
        }
        // The empty text is chosen only when the sheets have no visible items or categories and no
        // built-ins section would be added. Example: on the templates screen with no sheets but a
        // non-null builtIns, the third clause is false, so the column is built and lists the
        // built-ins. On the sheets screen the same data shows the empty text, because
        // isTemplates() is false.
        if (this.$state.getSheets().getVisibleItems().isEmpty() && this.$state.getSheets().getVisibleCategories().isEmpty() && (this.$state.getBuiltIns() == null || !this.$state.isTemplates())) {
            // The two branches open groups with different keys, -956616596 here and -956616396 in
            // the other branch; each one is closed by the last K of its branch.
            composer.e(-956616596);
            m0.b_2 center = m0.b_2.a.b();
            h_2 fillModifier = s0_2.l(h_2.o, 0.0f, 1, null);
            composer.e(733328855);
            k0_2 boxPolicy = g_2.h(center, false, composer, 6);
            composer.e(-1323940314);
            b2.e_2 density = composer.O(c1_2.e());
            b2.r_2 layoutDirection = composer.O(c1_2.k());
            b4_2 viewConfiguration = composer.O(c1_2.o());
            f_2.a_2 node = f_2.l;
            Function0<f_2> nodeFactory = node.a();
            Function3<p1_2<f_2>, k_2, Integer, Unit> skippableContent = y_2.a(fillModifier);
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
            l2_2.b(boxUpdater, boxPolicy, node.d());
            l2_2.b(boxUpdater, density, node.b());
            l2_2.b(boxUpdater, layoutDirection, node.c());
            l2_2.b(boxUpdater, viewConfiguration, node.f());
            composer.h();
            skippableContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
            composer.e(2058660585);
            composer.e(-2137368960);
            s.i_2 boxScope = s.i_2.a;
            // The empty message is the character_empty string resource, drawn inside the centred
            // box.
            d2_2.c(k1.e_2.a(com.talrera.charactersheet.R.string.character_empty, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
            // The first five closes pair with the box groups and node; the sixth closes the branch
            // group opened at the start of this branch.
            composer.K();
            composer.K();
            composer.L();
            composer.K();
            composer.K();
            composer.K();
        } else {
            composer.e(-956616396);
            // A new SheetLazyColumnBuilder is made on each call and reads the state only when the
            // column invokes it.
            t.f_2.a(s0_2.j(s0_2.n(h_2.o, 0.0f, 1, null), 0.0f, 1, null), this.$scrollState, null, false, null, null, null, false, new SheetLazyColumnBuilder(this.$state), composer, 6, 252);
            composer.K();
        }
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
