/*
 * Click handler for the Error row's OK button: invoking it calls the captured view model's
 * onCancel, as DismissAction does, and does nothing for a null view model.
 */
package app.importsheet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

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
