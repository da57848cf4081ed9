/*
 * Turns the one-argument page callback into a no-argument click handler: invoke passes the stored
 * page to onPageClick and returns Unit. MainMenuPagesContent creates one for each shown page.
 */
package app.sheet;

import app.pages.PageShort;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class PageClickAction extends Lambda implements Function0 {
    final Function1<PageShort, Unit> onPageClick;
    final PageShort page;

    PageClickAction(Function1<? super PageShort, Unit> onPageClick, PageShort page) {
        super(0);
        this.onPageClick = (Function1<PageShort, Unit>) onPageClick;
        this.page = page;
    }

    public final void onClick() {
        this.onPageClick.invoke(this.page);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
