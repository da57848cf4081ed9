package app.sheetlist;

import fc.Function0;
import fc.Function1;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Long-click action bound to one item. It is only created when a long-click function exists.
 */
final class ItemLongClickAction extends Lambda implements Function0<Unit> {
    final Object $item;
    final Function1 $longClick;

    ItemLongClickAction(Function1 longClick, Object item) {
        super(0);
        this.$longClick = longClick;
        this.$item = item;
    }

    @Override
    public Unit z() {
        invoke();
        return Unit.a;
    }

    public final void invoke() {
        this.$longClick.J(this.$item);
    }
}
