/*
 * Stateless two-argument function that creates the main-screen state view. It calls
 * sheetMainStateView on the supplied ViewArgs with the SheetMainScreenState emitter.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;
import navigation.ViewArgs;
import app.sheet.SheetMainScreenState;

final class FragmentRouteStateViewMain extends Lambda<StateView<SheetMainScreenState>> implements Function2<ViewArgs, StateEmitter<SheetMainScreenState>, StateView<SheetMainScreenState>> {
    /**
     * Shared instance. A null receiver or emitter throws before the view is built, so the view
     * never gets a null source.
     */
    public static final FragmentRouteStateViewMain INSTANCE = new FragmentRouteStateViewMain();

    FragmentRouteStateViewMain() {
        super(2);
    }

    @Override
    public final StateView<SheetMainScreenState> invoke(ViewArgs sheetMainStateView, StateEmitter<SheetMainScreenState> it) {
        Intrinsics.checkNotNullParameter(sheetMainStateView, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return sheetMainStateView.sheetMainStateView(it);
    }
}
