/*
 * Immutable state for the page selection screen: the pages to list and the callback to run with a
 * clicked page. PageSelectionView hands the pages to its adapter on render and reads the callback
 * each time its row handler fires. Equality and hashing cover both fields, so states with equal
 * pages but different callback objects are not equal.
 */
package pageselect;

import kotlin.Unit;

import app.pages.PageShort;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PageSelectionState {
    private final List<PageShort> pages;
    private final Function1<PageShort, Unit> onPageClick;

    public PageSelectionState(List<PageShort> pages, Function1<? super PageShort, Unit> onPageClick) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(onPageClick, "onPageClick");
        this.pages = pages;
        // The cast only narrows the wildcard type. The same callback object is stored, as is the
        // same list.
        this.onPageClick = (Function1<PageShort, Unit>) onPageClick;
    }

    public final Function1<PageShort, Unit> getOnPageClick() {
        return onPageClick;
    }

    public final List<PageShort> getPages() {
        return pages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PageSelectionState)) return false;
        PageSelectionState that = (PageSelectionState) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.pages, that.pages)) return false;
        if (!Intrinsics.areEqual(this.onPageClick, that.onPageClick)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields. Example: pages hash 7 and callback hash 2 give 7 * 31 + 2 = 219.
        return pages.hashCode() * 31 + onPageClick.hashCode();
    }

    @Override
    public String toString() {
        return "PageSelectionState(pages=" + pages + ", onPageClick=" + onPageClick + ")";
    }
}
