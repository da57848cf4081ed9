package app.sheetlist;

import fc.Function0;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Click action that runs the captured settings function.
 */
final class ThirdActionSlot extends Lambda implements Function0<Unit> {
    final Function0<Unit> $action;

    ThirdActionSlot(Function0<Unit> action) {
        super(0);
        this.$action = action;
    }

    @Override
    public Unit z() {
        invoke();
        return Unit.a;
    }

    public final void invoke() {
        this.$action.z();
    }
}
