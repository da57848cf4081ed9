/*
 * Draws the top bar's back icon button, which ScaffoldContent creates only when navigateBack is
 * non-null. The click wrapper is stored in the composer and rebuilt only when the callback
 * changes, then passed to n0_2.a with the back icon from SheetListRendererSingletons.
 */
package app.sheetlist;

import b0.k_2;
import b0.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import z.n0_2;

final class NavigationIconSlot extends Lambda implements Function2<k_2, Integer, Unit> {
    final Function0<Unit> $navigateBack;

    NavigationIconSlot(Function0<Unit> navigateBack) {
        super(2);
        this.$navigateBack = navigateBack;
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
            m_2.Z(2129940741, changed, -1, "com.example.charactersheet.screens.sheetList.Content.<anonymous>.<anonymous>.<anonymous> (SheetListRenderer.kt:74)");
        }
        Function0<Unit> navigateBack = this.$navigateBack;
        composer.e(1157296644);
        boolean actionChanged = composer.P(navigateBack);
        Object onClick = composer.f();
        // A new NavigationClickAction is made and stored with G only when P(navigateBack) is true
        // or f() returns the k_2.a.a() marker; otherwise the stored instance is reused.
        if (actionChanged || onClick == k_2.a.a()) {
            onClick = new NavigationClickAction(navigateBack);
            composer.G(onClick);
        }
        composer.K();
        n0_2.a((Function0) onClick, null, false, null, SheetListRendererSingletons.INSTANCE.getBackIcon(), composer, 24576, 14);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
