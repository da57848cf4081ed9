package app.sheetlist;

import fc.Function0;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Reads getOnCreateFromFileClick() at click time. The state must provide a non-null function,
 * because no null check is made here.
 */
final class MenuActionCallback extends Lambda implements Function0<Unit> {
    final SheetListState $state;

    MenuActionCallback(SheetListState state) {
        super(0);
        this.$state = state;
    }

    @Override
    public Unit z() {
        invoke();
        return Unit.a;
    }

    public final void invoke() {
        this.$state.getOnCreateFromFileClick().z();
    }
}
