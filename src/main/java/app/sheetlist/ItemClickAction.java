/*
 * Binds one list item to the click function, so that invoking it calls click with that item;
 * addItems creates one per row and passes it to p.m_2.h.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ItemClickAction extends Lambda implements Function0<Unit> {
    final Object $item;
    final Function1 $click;

    ItemClickAction(Function1 click, Object item) {
        super(0);
        this.$click = click;
        this.$item = item;
    }

    @Override
    public Unit invoke() {
        invokeClick();
        return Unit.INSTANCE;
    }

    public final void invokeClick() {
        this.$click.invoke(this.$item);
    }
}
