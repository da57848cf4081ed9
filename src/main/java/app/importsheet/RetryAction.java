package app.importsheet;

import fc.Function0;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Action for the Error OK button. It calls onCancel, exactly like DismissAction, and skips a null
 * view model.
 */
final class RetryAction extends Lambda implements Function0 {
   final ImportSheetViewModel $viewModel;

   RetryAction(ImportSheetViewModel viewModel) {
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
