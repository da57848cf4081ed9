/*
 * Binds one list item to a long-click function and calls it with that item; addItems builds one
 * only when onLongClick is non-null and passes null otherwise.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ItemLongClickAction extends Lambda implements Function0<Unit> {
    final Object $item;
    final Function1 $longClick;

    ItemLongClickAction(Function1 longClick, Object item) {
        super(0);
        this.$longClick = longClick;
        this.$item = item;
    }

    @Override
    public Unit invoke() {
        this.$longClick.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
