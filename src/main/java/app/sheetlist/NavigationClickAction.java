package app.sheetlist;

import fc.Function0;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Click action that forwards to the navigateBack function it captures.
 */
final class NavigationClickAction extends Lambda implements Function0<Unit> {
    final Function0<Unit> $navigateBack;

    NavigationClickAction(Function0<Unit> navigateBack) {
        super(0);
        this.$navigateBack = navigateBack;
    }

    @Override
    public Unit z() {
        invoke();
        return Unit.a;
    }

    public final void invoke() {
        this.$navigateBack.z();
    }
}
