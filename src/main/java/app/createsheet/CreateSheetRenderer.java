/*
 * Draws the create-sheet content for a CreateSheetScreen. render looks up a
 * ScreenViewModelProvider for the screen and obtains a CreateSheetViewModel through
 * ViewModelKt.viewModel, using a factory that calls provider.create(screen). It then calls
 * content, which wraps the shared previewContent lambda from CreateSheetSingletons in
 * AppTheme.DialogThemeContent. render and content each open a restart group, and when the composer
 * returns a ScopeUpdateScope they register a lambda that calls back into this class, so that scope
 * can be recomposed on its own.
 */
package app.createsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.compose.ViewModelKt;
import app.dragdrop.AppTheme;
import navigation.screens.CreateSheetScreen;
import navigation.ScreenViewModelProvider;
import navigation.ScreenViewModelProviders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateSheetRenderer {
    /**
     * Public route into the private content; ContentRestart recomposes that scope through this
     * method.
     */
    public static final void renderContent(Composer $composer, int $changed) {
        content($composer, $changed);
    }

    /**
     * Every start on the composer is matched by an end in reverse order: the restart group around
     * the whole body, and a replaceable group around the viewModel call. The composer tracks its
     * position by these groups, so an unbalanced pair would misalign the recorded composition.
     */
    public static final void render(final CreateSheetScreen screen, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Composer $composer2 = $composer.startRestartGroup(-1585330328);
        // Trace start and end events are emitted only while a trace is in progress, and the two
        // checks bracket the same body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1585330328, $changed, -1, "com.example.charactersheet.screens.createSheet.CreateSheetRenderer (CreateSheetRenderer.kt:18)");
        }
        // The provider is looked up per screen and captured by the factory below.
        final ScreenViewModelProvider provider = ScreenViewModelProviders.get(screen, $composer2, 8);
        // Captures provider and screen so the view model is built from this screen. It is handed
        // to ViewModelKt.viewModel as the factory rather than being called here.
        final class ViewModelFactory extends Lambda<CreateSheetViewModel> implements Function0<CreateSheetViewModel> {
            ViewModelFactory() {
                super(0);
            }

            @Override
            public final CreateSheetViewModel invoke() {
                return provider.create(screen);
            }
        }
        ViewModelFactory factory = new ViewModelFactory();
        $composer2.startReplaceableGroup(-188688869);
        // Keyed by CreateSheetViewModel.class with a null second argument. The call sits in its
        // own replaceable group, closed on the next line so the groups stay balanced.
        Object viewModel = ViewModelKt.viewModel(CreateSheetViewModel.class, null, factory, $composer2, 8, 0);
        $composer2.endReplaceableGroup();
        CreateSheetViewModel viewModel2 = (CreateSheetViewModel) viewModel;
        // content is called with 0 as its changed value, so whether its body runs rests only on
        // whether the composer is skipping.
        content($composer2, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup can return null when there is no scope to update; a restart lambda is
        // registered only when it returns a scope.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-enters render with the same captured screen when the runtime recomposes this
            // scope. The Object overload unboxes the Number argument and returns Unit.
            final class RenderRestart extends Lambda implements Function2 {
                RenderRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    CreateSheetRenderer.render(screen, composer, ($changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RenderRestart());
        }
    }

    /**
     * Runs its body when changed is non-zero or the composer is not skipping; otherwise
     * skipToGroupEnd keeps what the previous pass produced. For example, render passes 0, so
     * during a skipping recomposition the body is skipped.
     */
    private static final void content(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-537561174);
        if (($changed != 0) || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-537561174, $changed, -1, "com.example.charactersheet.screens.createSheet.Content (CreateSheetRenderer.kt:25)");
            }
            // The lambda comes from the singleton, so each pass hands DialogThemeContent the same
            // instance.
            Function2<Composer, Integer, Unit> previewContent = CreateSheetSingletons.INSTANCE.getPreviewContent();
            AppTheme.DialogThemeContent(previewContent, $composer2, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes this scope by calling renderContent with the captured changed value.
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    CreateSheetRenderer.renderContent(composer, ($changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ContentRestart());
        }
    }
}
