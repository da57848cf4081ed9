package app.sheetlist;

import fc.Function0;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Click action that runs the captured expand-all function.
 */
final class SecondActionSlot extends Lambda implements Function0<Unit> {
    final Function0<Unit> $action;

    SecondActionSlot(Function0<Unit> action) {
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
