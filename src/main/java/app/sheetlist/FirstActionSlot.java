/*
 * Zero-argument wrapper that runs a stored action; TopBarActions builds one for collapseAll and
 * keeps it in the composer until P reports that callback changed.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class FirstActionSlot extends Lambda implements Function0<Unit> {
    final Function0<Unit> $action;

    FirstActionSlot(Function0<Unit> action) {
        super(0);
        this.$action = action;
    }

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        this.$action.invoke();
    }
}
