/*
 * Posts the Rename choice for a sheet options screen: perform hands the captured screen and
 * Action.Rename to postResultAndClose on the captured Router, and invoke wraps perform and returns
 * Unit.INSTANCE.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import navigation.Router;

import navigation.screens.SheetListSheetOptionsScreen;

import kotlin.Unit;

final class RenameAction extends Lambda implements Function0 {
    final /* synthetic */ Router $router;
    final /* synthetic */ SheetListSheetOptionsScreen $screen;

    RenameAction(Router $router, SheetListSheetOptionsScreen $screen) {
        super(0);
        this.$router = $router;
        this.$screen = $screen;
    }

    public final void perform() {
        Router r = this.$router;
        // A null router makes this a no-op.
        if (r != null) {
            r.postResultAndClose(this.$screen, SheetListSheetOptionsScreen.Action.Rename);
        }
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
