/*
 * Shows the top bar title: the templates string resource when isTemplates() is true, and the
 * sheets string resource otherwise. ScaffoldContent wraps it with i0.c_2.b under key -152699508,
 * the same key this class passes to m_2.Z. The flag is read at each call, so a changed state
 * changes the title text.
 */
package app.sheetlist;

import b0.k_2;
import b0.m_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import z.d2_2;

final class TitleSlot extends Lambda implements Function2<k_2, Integer, Unit> {
    final SheetListState $state;

    TitleSlot(SheetListState state) {
        super(2);
        this.$state = state;
    }

    @Override
    public Unit invoke(k_2 composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-152699508, changed, -1, "com.example.charactersheet.screens.sheetList.Content.<anonymous>.<anonymous>.<anonymous> (SheetListRenderer.kt:71)");
        }
        d2_2.c(k1.e_2.a(this.$state.isTemplates() ? com.talrera.charactersheet.R.string.templates
                : com.talrera.charactersheet.R.string.sheets, composer, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
