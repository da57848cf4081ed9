package app.sheet;

import b0.k_2;
import b0.m_2;

import app.coroutines2.i0_2;

import fc.p_2;

import gc.s_2;

import app.pages.PageShort;

import java.util.List;

/**
 * Menu content built from the state captured when renderState ran. Every render creates a new
 * renderer.
 */
final class SheetContentRenderer extends s_2 implements p_2<k_2, Integer, i0_2> {
    private final SheetMainScreenState state;

    SheetContentRenderer(SheetMainScreenState sheetMainScreenState) {
        super(2);
        this.state = sheetMainScreenState;
    }

    @Override
    public i0_2 p0(k_2 composer, Integer changed) {
        renderContent(composer, changed.intValue());
        return i0_2.a;
    }

    public final void renderContent(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-842135006, changed, -1, "com.talrera.charactersheet.screens.sheet.SheetMainScreenView.onRenderState.<anonymous> (SheetMainScreenView.kt:129)");
        }
        List pages = this.state.getPages();
        PageShort currentPage = this.state.getCurrentPage();
        // A missing current page is passed as a null id; page selection and show-more use the
        // state's own callbacks.
        MainMenuRenderer.renderMainMenu(pages, currentPage != null ? currentPage.getId() : null, this.state.getOnPageSelected(), this.state.getOnShowMoreClick(), composer, 72);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
