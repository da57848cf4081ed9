/*
 * Click handler for the OutdatedApp Cancel button: invoking it calls the captured view model's
 * onCancel, or does nothing when renderContent passed a null view model.
 */
package app.importsheet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DismissAction extends Lambda implements Function0 {
    final ImportSheetViewModel $viewModel;

    DismissAction(ImportSheetViewModel viewModel) {
        super(0);
        this.$viewModel = viewModel;
    }

    public final void run() {
        ImportSheetViewModel it = this.$viewModel;
        if (it != null) {
            it.onCancel();
        }

    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }
}
