/*
 * Zero-argument action that reads onCreateFromFileClick from the state when invoked, not when
 * built, and runs it; TopBarActions creates a new one on every call.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class MenuActionCallback extends Lambda implements Function0<Unit> {
    final SheetListState $state;

    MenuActionCallback(SheetListState state) {
        super(0);
        this.$state = state;
    }

    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    private void doInvoke() {
        this.$state.getOnCreateFromFileClick().invoke();
    }
}
