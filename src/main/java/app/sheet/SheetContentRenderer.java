/*
 * Compose content for the sheet's menu area: each composition reads the pages, the current page
 * and two callbacks from the captured state and draws them through
 * MainMenuRenderer.renderMainMenu. The state is fixed per instance, so SheetMainScreenView.render
 * builds a new renderer for every state it receives.
 */
package app.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.pages.PageShort;

import java.util.List;

final class SheetContentRenderer extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    private final SheetMainScreenState state;

    SheetContentRenderer(SheetMainScreenState sheetMainScreenState) {
        super(2);
        this.state = sheetMainScreenState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        renderContent(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // The masked change flags equal 2 when nothing this lambda depends on is reported changed;
        // if the composer also allows skipping, the previous output is kept and nothing is
        // redrawn.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are emitted only while a composition trace is active, and each start is
        // paired with the end call below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-842135006, changed, -1, "com.talrera.charactersheet.screens.sheet.SheetMainScreenView.onRenderState.<anonymous> (SheetMainScreenView.kt:129)");
        }
        List pages = this.state.getPages();
        PageShort currentPage = this.state.getCurrentPage();
        // A missing current page is passed as a null selected id; the page-selected and show-more
        // callbacks come straight from the state.
        MainMenuRenderer.renderMainMenu(pages, currentPage != null ? currentPage.getId() : null, this.state.getOnPageSelected(), this.state.getOnShowMoreClick(), composer, 72);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
