package app.sheetlist;

import fc.Function0;
import fc.Function1;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Click action bound to one item at the time its row is drawn.
 */
final class ItemClickAction extends Lambda implements Function0<Unit> {
    final Object $item;
    final Function1 $click;

    ItemClickAction(Function1 click, Object item) {
        super(0);
        this.$click = click;
        this.$item = item;
    }

    @Override
    public Unit z() {
        invoke();
        return Unit.a;
    }

    public final void invoke() {
        this.$click.J(this.$item);
    }
}
