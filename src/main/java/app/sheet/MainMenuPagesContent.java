/*
 * Lays out the main menu's row of page items. renderPages divides boxScope.a() by itemWidth to get
 * a slot count and finds where currentPageId sits in pages. It then renders the pages that fit
 * through MainMenuRenderer.renderMenuItem and, if any are left over, one more item wired to
 * onShowMoreClick. MainMenuSurface creates each instance from the arguments that renderMainMenu
 * received, and invoke only casts its three arguments and forwards them.
 */
package app.sheet;

import androidx.compose.ui.platform.b4_2;
import androidx.compose.ui.platform.c1_2;

import app.features.id.Id;
import app.pages.PageShort;
import app.sheet.page.PageIconsKt;

import b0.i_2;
import b0.l2_2;
import b0.m_2;
import b0.p1_2;

import b2.e_2;

import com.talrera.charactersheet.R;

import f1.k0_2;
import f1.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h1.f_2;

import java.util.Iterator;
import java.util.List;

import m0.h_2;

import s.k_2;
import s.o0_2;
import s.r0_2;
import s.s0_2;

import kotlin.Unit;

final class MainMenuPagesContent extends Lambda implements Function3 {
    final float itemWidth;
    final List<PageShort> pages;
    final Id currentPageId;
    final Function0<Unit> onShowMoreClick;
    final int changed;
    final Function1<PageShort, Unit> onPageClick;

    MainMenuPagesContent(float itemWidth, List<PageShort> pages, Id currentPageId, Function0<Unit> onShowMoreClick, int changed, Function1<? super PageShort, Unit> onPageClick) {
        super(3);
        this.itemWidth = itemWidth;
        this.pages = pages;
        this.currentPageId = currentPageId;
        this.onShowMoreClick = onShowMoreClick;
        this.changed = changed;
        this.onPageClick = (Function1<PageShort, Unit>) onPageClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderPages((k_2) obj, (b0.k_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderPages(k_2 boxScope, b0.k_2 composer, int flags) {
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        int dirty = flags;
        if ((flags & 14) == 0) {
            dirty |= composer.P(boxScope) ? 4 : 2;
        }
        // The mask 91 keeps bits 0, 1, 3, 4 and 6, so the test equals 18 only when bits 1 and 4
        // alone are set; if composer.t() is then also true, only composer.A() runs and no items
        // are produced.
        if ((dirty & 91) != 18 || !composer.t()) {
            if (m_2.O()) {
                m_2.Z(299898386, flags, -1, "com.example.charactersheet.screens.sheet.MainMenuRenderer.<anonymous>.<anonymous>.<anonymous> (MainMenuRenderer.kt:39)");
            }
            // The integer cast truncates: if boxScope.a() returns 300 and itemWidth is 72, the
            // quotient 4.16 becomes 4 slots.
            int itemsVisible = (int) (boxScope.a() / itemWidth);
            Iterator<PageShort> iterator = pages.iterator();
            // Linear search for the first page whose id equals currentPageId, so with duplicates
            // the earliest wins. With no match indexOfSelected ends at -1, which never reaches
            // buttons.size(), so the more item stays unselected.
            int indexOfSelected = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    indexOfSelected = -1;
                    break;
                } else if (Intrinsics.areEqual(iterator.next().getId(), currentPageId)) {
                    break;
                } else {
                    indexOfSelected++;
                }
            }
            // When not all pages fit, the last slot is taken by the "more" button
            int mainMenuButtonsCount = itemsVisible >= pages.size() ? pages.size() : Math.max(itemsVisible - 1, 0);
            List<PageShort> buttons = pages.subList(0, mainMenuButtonsCount);
            h_2 buttonsModifier = s0_2.l(h_2.o, 0.0F, 1, null);
            composer.e(693286680);
            k0_2 measurePolicy = o0_2.a(s.c_2.a.d(), m0.b_2.a.h(), composer, 0);
            composer.e(-1323940314);
            e_2 density = composer.O(c1_2.e());
            b2.r_2 layoutDirection = composer.O(c1_2.k());
            b4_2 viewConfiguration = composer.O(c1_2.o());
            f_2.a_2 node = f_2.l;
            Function0<f_2> factory = node.a();
            Function3<p1_2<f_2>, b0.k_2, Integer, Unit> materialized = y_2.a(buttonsModifier);
            if (!(composer.v() instanceof b0.f_2)) {
                i_2.c();
            }
            composer.s();
            if (composer.m()) {
                composer.o(factory);
            } else {
                composer.F();
            }
            composer.u();
            b0.k_2 updater = l2_2.a(composer);
            l2_2.b(updater, measurePolicy, node.d());
            l2_2.b(updater, density, node.b());
            l2_2.b(updater, layoutDirection, node.c());
            l2_2.b(updater, viewConfiguration, node.f());
            composer.h();
            materialized.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
            composer.e(2058660585);
            composer.e(-678309503);
            r0_2 rowScope = r0_2.a;
            composer.e(2002577546);
            // Each item keeps the order of pages, and its PageClickAction hands exactly that page
            // to onPageClick.
            for (PageShort page : buttons) {
                MainMenuRenderer.renderMenuItem(rowScope, PageIconsKt.iconResource(page.getIcon()), page.getTitle(), Intrinsics.areEqual(page.getId(), currentPageId), new PageClickAction(onPageClick, page), composer, 6);
            }
            // Each composer.e(...) call above is matched by one K(), innermost first: this one
            // follows the loop, the more item comes before the next two, then L(), then two more;
            // keep the sequence paired when adding items.
            composer.K();
            if (buttons.size() < pages.size()) {
                // The "more" button is selected when the current page is one of the hidden ones
                MainMenuRenderer.renderMenuItem(rowScope, R.drawable.ic_menu, k1.e_2.a(R.string.more, composer, 0), indexOfSelected >= buttons.size(), onShowMoreClick, composer, 6 | this.changed << 3 & 57344);
            }
            composer.K();
            composer.K();
            composer.L();
            composer.K();
            composer.K();
            if (m_2.O()) {
                m_2.Y();
            }
        } else {
            composer.A();
        }
    }
}
