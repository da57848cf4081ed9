package app.importsheet;

import fc.Function0;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Action for the OutdatedApp Cancel button: calls onCancel. A null view model makes the click do
 * nothing.
 */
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
