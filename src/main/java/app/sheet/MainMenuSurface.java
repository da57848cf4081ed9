/*
 * Carries the main menu's arguments one level down. MenuBarContent in MainMenuRenderer passes an
 * instance to q1_2.a as content, and render builds a MainMenuPagesContent from the same six values
 * and gives it to j_2.a as its Function3 content.
 */
package app.sheet;

import app.features.id.Id;
import app.pages.PageShort;

import b0.k_2;
import b0.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import m0.h_2;

import s.j_2;
import s.s0_2;

import kotlin.Unit;

final class MainMenuSurface extends Lambda implements Function2 {
    final float itemWidth;
    final List<PageShort> pages;
    final Id currentPageId;
    final Function0<Unit> onShowMoreClick;
    final int changed;
    final Function1<PageShort, Unit> onPageClick;

    MainMenuSurface(float itemWidth, List<PageShort> pages, Id currentPageId, Function0<Unit> onShowMoreClick, int changed, Function1<? super PageShort, Unit> onPageClick) {
        super(2);
        this.itemWidth = itemWidth;
        this.pages = pages;
        this.currentPageId = currentPageId;
        this.onShowMoreClick = onShowMoreClick;
        this.changed = changed;
        this.onPageClick = (Function1<PageShort, Unit>) onPageClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((k_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(k_2 composer, int flags) {
        // When (flags & 11) equals 2 and composer.t() is true, only composer.A() runs and no
        // MainMenuPagesContent is created.
        if ((flags & 11) != 2 || !composer.t()) {
            if (m_2.O()) {
                m_2.Z(-874245316, flags, -1, "com.example.charactersheet.screens.sheet.MainMenuRenderer.<anonymous>.<anonymous> (MainMenuRenderer.kt:38)");
            }
            // The content is wrapped under key 299898386, the number that MainMenuPagesContent
            // also passes to m_2.Z, and the flags 3078 and 6 go to j_2.a with it.
            j_2.a(s0_2.l(h_2.o, 0.0F, 1, null), null, false, (Function3) i0.c_2.b(composer, 299898386, true, new MainMenuPagesContent(itemWidth, pages, currentPageId, onShowMoreClick, changed, onPageClick)), composer, 3078, 6);
            if (m_2.O()) {
                m_2.Y();
            }
        } else {
            composer.A();
        }
    }
}
