/*
 * Zero-argument wrapper that runs the captured navigateBack callback; NavigationIconSlot builds it
 * and keeps it in the composer until navigateBack changes.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NavigationClickAction extends Lambda implements Function0<Unit> {
    final Function0<Unit> $navigateBack;

    NavigationClickAction(Function0<Unit> navigateBack) {
        super(0);
        this.$navigateBack = navigateBack;
    }

    @Override
    public Unit invoke() {
        invokeNavigateBack();
        return Unit.INSTANCE;
    }

    public final void invokeNavigateBack() {
        this.$navigateBack.invoke();
    }
}
