/*
 * Renders the import-sheet dialog for an ImportSheetScreen. renderScreen gets an
 * ImportSheetViewModel through the screen's view-model provider, reads the view model's uiState as
 * an ImportState and hands both to renderContent, which builds the dialog inside
 * AppTheme.DialogThemeContent. The dialog is a column with a title and a message picked from the
 * state, then either a button row for Error and OutdatedApp or a centered row holding b1_2.a for
 * InProgress. Button labels come from ImportSheetComposables and click handlers from
 * DismissAction, ResumeAction and RetryAction, all bound to the same view model. When x() returns
 * a scope, each render method gives it a function that calls the method again with the same
 * arguments.
 */
package app.importsheet;

import androidx.compose.ui.platform.b4_2;
import androidx.compose.ui.platform.c1_2;

import b0.g2_2;
import b0.i_2;
import b0.k_2;
import b0.l2_2;
import b0.m_2;
import b0.n1_2;
import b0.p1_2;
import b0.y1_2;

import b2.e_2;
import b2.r_2;
import b2.t_2;

import f1.k0_2;
import f1.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h1.f_2;

import navigation.ScreenViewModelProvider;
import navigation.ScreenViewModelProviders;

import m0.h_2;

import navigation.screens.ImportSheetScreen;

import s.h0_2;
import s.o0_2;
import s.q0_2;
import s.r0_2;
import s.s0_2;
import s.v0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.dragdrop.AppTheme;

import z.b1_2;
import z.d2_2;
import z.g_2;

public final class ImportSheetRenderer {
   /**
    * A null screen throws from checkNotNullParameter before any other call; changed is reported to
    * m_2.Z and reused, ORed with 1, by the re-entry function below.
    */
   public static final void renderScreen(final ImportSheetScreen screen, k_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      // Every later call in this method goes through the k_2 returned by q(1041329498), not the
      // composer passed in.
      k_2 currentComposer = composer.q(1041329498);
      if (m_2.O()) {
         m_2.Z(1041329498, changed, -1, "com.example.charactersheet.screens.importSheet.ImportSheetRenderer (ImportSheetRenderer.kt:22)");
      }

      // The factory below captures provider and screen, and its invoke returns
      // provider.getImportSheetViewModel(screen).
      final ScreenViewModelProvider provider = ScreenViewModelProviders.rememberViewModelProvider(screen, currentComposer, 8);
      final class ViewModelFactory extends Lambda<ImportSheetViewModel> implements Function0<ImportSheetViewModel> {
         ViewModelFactory() {
            super(0);
         }

         @Override
         public final ImportSheetViewModel invoke() {
            return provider.getImportSheetViewModel(screen);
         }
      }
      ViewModelFactory factory = new ViewModelFactory();
      // This e(-188688869) and the K() two lines down bracket the view-model lookup and must stay
      // paired.
      currentComposer.e(-188688869);
      // bb.e_2.b gets the class, null, the factory and flags 8 and 0; the cast result serves both
      // as the state source and as the click target.
      ImportSheetViewModel viewModel = (ImportSheetViewModel) bb.e_2.b(ImportSheetViewModel.class, null, factory, currentComposer, 8, 0);
      currentComposer.K();
      // Here changed is 64 and defaults 0, so neither argument is replaced by a default, and since
      // 64 & 14 is 0 renderContent asks P(state) itself.
      renderContent(currentState(y1_2.b(viewModel.getUiState(), null, currentComposer, 8, 1)), viewModel, currentComposer, 64, 0);
      if (m_2.O()) {
         m_2.Y();
      }

      // Only a non-null scope receives the re-entry function; with null nothing more happens.
      n1_2 scope = currentComposer.x();
      if (scope != null) {
         // Ignores the flags it is invoked with and calls renderScreen with the captured screen
         // and changed ORed with 1, so 8 becomes 9.
         class RendererListener extends Lambda implements Function2 {
            final ImportSheetScreen $screen;
            final int $$changed;

            public RendererListener(
               ImportSheetScreen screen,
               int changed
            ) {
               super(2);
               this.$screen = screen;
               this.$$changed = changed;
            }

            public final void render(k_2 innerComposer, int innerChanged) {
               renderScreen($screen, innerComposer, $$changed | 1);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               render((k_2) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }

         scope.a((Function2) (new RendererListener(screen, changed)));
      }

   }

   /**
    * viewModel may be null, because defaults bit 1 replaces it with null and every click handler
    * then does nothing; dirty is computed from changed and read only by the skip test below.
    */
   private static final void renderContent(final ImportSheetViewModel.ImportState state, ImportSheetViewModel viewModel, k_2 composer, int changed, final int defaults) {
      k_2 currentComposer = composer.q(1428551621);

      // Compose change flags: bit 0 of defaults omits the state, bit 1 omits the view model
      int dirty;
      // With bit 0 set, 6 is ORed in, so changed 0 gives 6; with changed & 14 equal to 0, P(state)
      // picks 4 or 2, so 64 gives 68 or 66; otherwise changed is kept.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (currentComposer.P(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int viewModelDefault = defaults & 2;
      // A() is reachable only with bit 1 set and t() true: dirty 2 gives 18 & 91 = 18 and dirty 6
      // gives 22 & 91 = 18, but dirty 4 gives 20 & 91 = 16 and renders.
      if (viewModelDefault == 2 && ((viewModelDefault != 0 ? dirty | 16 : dirty) & 91) == 18 && currentComposer.t()) {
         currentComposer.A();
      } else {
         if (viewModelDefault != 0) {
            // Dropping the view model here leaves every button with a null target.
            viewModel = null;
         }
         if (m_2.O()) {
            m_2.Z(1428551621, changed, -1, "com.example.charactersheet.screens.importSheet.Content (ImportSheetRenderer.kt:30)");
         }

         // Captures state and view model when built, so each run of renderContent makes a new
         // instance and hands it to DialogThemeContent.
         final class RenderContent extends Lambda implements Function2 {
            final ImportSheetViewModel.ImportState $state;
            final ImportSheetViewModel $viewModel;

            RenderContent(ImportSheetViewModel.ImportState state, ImportSheetViewModel viewModel) {
               super(2);
               this.$state = state;
               this.$viewModel = viewModel;
            }

            public final void render(k_2 innerComposer, int innerChanged) {
               // innerChanged 2 gives 2 & 11 = 2 and, if t() holds, A() replaces the whole body;
               // innerChanged 3 gives 3 and draws.
               if ((innerChanged & 11) == 2 && innerComposer.t()) {
                  innerComposer.A();
               } else {
                  if (m_2.O()) {
                     m_2.Z(1974076155, innerChanged, -1, "com.example.charactersheet.screens.importSheet.Content.<anonymous> (ImportSheetRenderer.kt:31)");
                  }
                  h_2.a_2 modifier = h_2.o;
                  // The same s0_2.n(modifier, 0.0F, 1, null) call is reused for both text lines
                  // and both rows, while only the column adds h0_2.i with 16.
                  h_2 columnModifier = s0_2.n(h0_2.i(modifier, b2.h_2.p(16)), 0.0F, 1, null);
                  ImportSheetViewModel.ImportState currentState = $state;
                  ImportSheetViewModel currentViewModel = $viewModel;

                  // Column layout node
                  innerComposer.e(-483455358);
                  s.c_2 arrangement = s.c_2.a;
                  s.c_2.k_2 verticalArrangement = arrangement.e();
                  m0.b_2.a_2 alignment = m0.b_2.a;
                  // The rows below build their policy with o0_2.a from c() or b() and h(), so the
                  // two row setups differ only in the arrangement passed.
                  k0_2 columnPolicy = s.m_2.a(verticalArrangement, alignment.g(), innerComposer, 0);
                  innerComposer.e(-1323940314);
                  e_2 density = innerComposer.O(c1_2.e());
                  r_2 layoutDirection = innerComposer.O(c1_2.k());
                  b4_2 viewConfiguration = innerComposer.O(c1_2.o());
                  f_2.a_2 node = f_2.l;
                  Function0<f_2> nodeFactory = node.a();
                  Function3<p1_2<f_2>, k_2, Integer, Unit> columnContent = y_2.a(columnModifier);
                  // The column and both rows repeat the same steps in this order: the v() check,
                  // s(), o(nodeFactory) when m() is true or F() otherwise, u(), four l2_2.b
                  // updates, h(), then the y_2.a content; the closing sequence at the end depends
                  // on it.
                  if (!(innerComposer.v() instanceof b0.f_2)) {
                     i_2.c();
                  }
                  innerComposer.s();
                  if (innerComposer.m()) {
                     innerComposer.o(nodeFactory);
                  } else {
                     innerComposer.F();
                  }
                  innerComposer.u();
                  k_2 columnUpdater = l2_2.a(innerComposer);
                  // Policy, density, layout direction and view configuration go to node.d(), b(),
                  // c() and f(); the last three were read through O with the c1_2 keys above.
                  l2_2.b(columnUpdater, columnPolicy, node.d());
                  l2_2.b(columnUpdater, density, node.b());
                  l2_2.b(columnUpdater, layoutDirection, node.c());
                  l2_2.b(columnUpdater, viewConfiguration, node.f());
                  innerComposer.h();
                  // columnContent, built from columnModifier by y_2.a, runs here with the wrapped
                  // composer and flags 0.
                  columnContent.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0);
                  innerComposer.e(2058660585);
                  innerComposer.e(-1163856341);
                  s.p_2 columnScope = s.p_2.a;

                  // Error and OutdatedApp share the error title and InProgress gets
                  // preparing_sheet; a value outside these three cases throws
                  // NoWhenBranchMatchedException.
                  int titleRes;
                  switch (currentState) {
                     case Error:
                     case OutdatedApp:
                        titleRes = com.talrera.charactersheet.R.string.error;
                        break;
                     case InProgress:
                        titleRes = com.talrera.charactersheet.R.string.preparing_sheet;
                        break;
                     default:
                        throw new NoWhenBranchMatchedException();
                  }
                  // Title and message go through the same d2_2.c call and flags 3120 and 65524,
                  // differing only in the string and in t_2.e(18) versus t_2.e(14).
                  d2_2.c(k1.e_2.a(titleRes, innerComposer, 0), s0_2.n(modifier, 0.0F, 1, null), 0L, t_2.e(18), null, null, null, 0L,
                          null, null, 0L, 0, false, 0, null, null, innerComposer, 3120, 0, 65524);
                  // spacing 8 sets both the gap under the title through s0_2.o and, in the
                  // OutdatedApp row, the gap between the buttons through s0_2.v.
                  float spacing = 8;
                  v0_2.a(s0_2.o(modifier, b2.h_2.p(spacing)), innerComposer, 6);

                  // Unlike the title, each state gets its own message string.
                  int messageRes;
                  switch (currentState) {
                     case Error:
                        messageRes = com.talrera.charactersheet.R.string.error_reading_file;
                        break;
                     case OutdatedApp:
                        messageRes = com.talrera.charactersheet.R.string.file_created_with_newer_version;
                        break;
                     case InProgress:
                        messageRes = com.talrera.charactersheet.R.string.preparing_sheet_message;
                        break;
                     default:
                        throw new NoWhenBranchMatchedException();
                  }
                  d2_2.c(k1.e_2.a(messageRes, innerComposer, 0), s0_2.n(modifier, 0.0F, 1, null), 0L, t_2.e(14), null, null, null, 0L,
                          null, null, 0L, 0, false, 0, null, null, innerComposer, 3120, 0, 65524);

                  // Only InProgress takes the else branch; Error and OutdatedApp both get a 12 gap
                  // and a button row.
                  if (currentState != ImportSheetViewModel.ImportState.InProgress) {
                     // Row of buttons
                     innerComposer.e(-627360599);
                     v0_2.a(s0_2.o(modifier, b2.h_2.p(12)), innerComposer, 6);
                     s.c_2.d_2 horizontalArrangement = arrangement.c();
                     h_2 rowModifier = s0_2.n(modifier, 0.0F, 1, null);
                     innerComposer.e(693286680);
                     k0_2 rowPolicy = o0_2.a(horizontalArrangement, alignment.h(), innerComposer, 6);
                     innerComposer.e(-1323940314);
                     e_2 rowDensity = innerComposer.O(c1_2.e());
                     r_2 rowLayoutDirection = innerComposer.O(c1_2.k());
                     b4_2 rowViewConfiguration = innerComposer.O(c1_2.o());
                     Function0<f_2> rowNodeFactory = node.a();
                     Function3<p1_2<f_2>, k_2, Integer, Unit> rowContent = y_2.a(rowModifier);
                     if (!(innerComposer.v() instanceof b0.f_2)) {
                        i_2.c();
                     }
                     innerComposer.s();
                     if (innerComposer.m()) {
                        innerComposer.o(rowNodeFactory);
                     } else {
                        innerComposer.F();
                     }
                     innerComposer.u();
                     k_2 rowUpdater = l2_2.a(innerComposer);
                     l2_2.b(rowUpdater, rowPolicy, node.d());
                     l2_2.b(rowUpdater, rowDensity, node.b());
                     l2_2.b(rowUpdater, rowLayoutDirection, node.c());
                     l2_2.b(rowUpdater, rowViewConfiguration, node.f());
                     innerComposer.h();
                     rowContent.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0);
                     innerComposer.e(2058660585);
                     innerComposer.e(-678309503);
                     r0_2 rowScope = r0_2.a;
                     Function0 onClick;
                     Function3<q0_2, k_2, Integer, Unit> buttonContent;
                     // OutdatedApp draws Cancel with DismissAction first, a gap, then Update with
                     // ResumeAction through the shared g_2.a call after the if; Error reaches only
                     // that shared call, with OK and RetryAction.
                     if (currentState == ImportSheetViewModel.ImportState.OutdatedApp) {
                        innerComposer.e(1897622055);
                        ImportSheetViewModel target = currentViewModel;
                        DismissAction dismissAction = new DismissAction(target);
                        ImportSheetComposables composables = ImportSheetComposables.INSTANCE;
                        g_2.a(dismissAction, null, false, null, null, null, null, null, null, composables.getCancelButton(), innerComposer, 805306368, 510);
                        v0_2.a(s0_2.v(modifier, b2.h_2.p(spacing)), innerComposer, 6);
                        onClick = new ResumeAction(target);
                        buttonContent = composables.getUpdateButton();
                     } else {
                        innerComposer.e(1897622637);
                        onClick = new RetryAction(currentViewModel);
                        buttonContent = ImportSheetComposables.INSTANCE.getOkButton();
                     }
                     // The click handler goes first and the label function tenth, with flags
                     // 805306368 and 510 for both branches.
                     g_2.a(onClick, null, false, null, null, null, null, null, null, buttonContent, innerComposer, 805306368, 510);
                     // This one K() closes whichever of the groups 1897622055 or 1897622637 was
                     // opened above.
                     innerComposer.K();
                  } else {
                     // Centered progress indicator
                     innerComposer.e(-627359517);
                     // Same 12 gap and node steps as the button row, so the closing sequence below
                     // fits both branches.
                     v0_2.a(s0_2.o(modifier, b2.h_2.p(12)), innerComposer, 6);
                     s.c_2.e_2 centerArrangement = arrangement.b();
                     h_2 rowModifier = s0_2.n(modifier, 0.0F, 1, null);
                     innerComposer.e(693286680);
                     k0_2 rowPolicy = o0_2.a(centerArrangement, alignment.h(), innerComposer, 6);
                     innerComposer.e(-1323940314);
                     e_2 rowDensity = innerComposer.O(c1_2.e());
                     r_2 rowLayoutDirection = innerComposer.O(c1_2.k());
                     b4_2 rowViewConfiguration = innerComposer.O(c1_2.o());
                     Function0<f_2> rowNodeFactory = node.a();
                     Function3<p1_2<f_2>, k_2, Integer, Unit> rowContent = y_2.a(rowModifier);
                     if (!(innerComposer.v() instanceof b0.f_2)) {
                        i_2.c();
                     }
                     innerComposer.s();
                     if (innerComposer.m()) {
                        innerComposer.o(rowNodeFactory);
                     } else {
                        innerComposer.F();
                     }
                     innerComposer.u();
                     k_2 rowUpdater = l2_2.a(innerComposer);
                     l2_2.b(rowUpdater, rowPolicy, node.d());
                     l2_2.b(rowUpdater, rowDensity, node.b());
                     l2_2.b(rowUpdater, rowLayoutDirection, node.c());
                     l2_2.b(rowUpdater, rowViewConfiguration, node.f());
                     innerComposer.h();
                     rowContent.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0);
                     innerComposer.e(2058660585);
                     innerComposer.e(-678309503);
                     r0_2 rowScope = r0_2.a;
                     // Only b1_2.a is called here, with mask 7; no button or handler is created,
                     // so the view model is not used in this state.
                     b1_2.a(null, 0L, 0.0F, innerComposer, 0, 7);
                  }
                  // Nine K() calls close the nine e groups still open, five from the row and four
                  // from the column, innermost first, and the two L() calls sit where the row's
                  // and the column's s() began; changing the group calls in either branch means
                  // changing this sequence.
                  innerComposer.K();
                  innerComposer.K();
                  innerComposer.L();
                  innerComposer.K();
                  innerComposer.K();
                  innerComposer.K();
                  innerComposer.K();
                  innerComposer.K();
                  innerComposer.L();
                  innerComposer.K();
                  innerComposer.K();
                  if (m_2.O()) {
                     m_2.Y();
                  }
               }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               render((k_2) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }

         // The content lambda is wrapped by i0.c_2.b with key 1974076155, the same key
         // RenderContent reports to m_2.Z, and passed with flags 6.
         AppTheme.DialogThemeContent((Function2) i0.c_2.b(currentComposer, 1974076155, true, new RenderContent(state, viewModel)), currentComposer, 6);
         if (m_2.O()) {
            m_2.Y();
         }
      }


      // As in renderScreen, a non-null scope gets a function that calls renderContentAt with the
      // captured state, view model and defaults and with changed ORed with 1.
      n1_2 scope = currentComposer.x();
      if (scope != null) {
         class RendererContentListener extends Lambda implements Function2 {
            final ImportSheetViewModel.ImportState $state;
            final ImportSheetViewModel $viewModel;
            final int $$changed;
            final int $$default;

            public RendererContentListener(
               ImportSheetViewModel.ImportState state,
               ImportSheetViewModel viewModel,
               int changed,
               int defaults
            ) {
               super(2);
               this.$state = state;
               this.$viewModel = viewModel;
               this.$$changed = changed;
               this.$$default = defaults;
            }

            public final void render(k_2 innerComposer, int innerChanged) {
               renderContentAt($state, $viewModel, innerComposer, $$changed | 1, $$default);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               render((k_2) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }

         }
         scope.a((Function2) ((new RendererContentListener(state, viewModel, changed, defaults))));
      }

   }

   /**
    * Unwraps the g2_2 built in renderScreen by reading getValue() on each call.
    */
   private static final ImportSheetViewModel.ImportState currentState(g2_2<? extends ImportSheetViewModel.ImportState> state) {
      return state.getValue();
   }

   /**
    * Forwards all five arguments unchanged to the private renderContent, whose re-entry function
    * calls it.
    */
   public static final void renderContentAt(ImportSheetViewModel.ImportState state, ImportSheetViewModel viewModel, k_2 composer, int changed, int defaults) {
      renderContent(state, viewModel, composer, changed, defaults);
   }

}
