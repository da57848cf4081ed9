/*
 * Stateless two-argument function that builds the updates state view. It calls
 * bottomSheetStateView on the ViewArgs, passing the StateEmitter that feeds the view its
 * UpdatesState values.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;
import navigation.ViewArgs;
import updates.UpdatesState;

final class BottomSheetRouteStateView extends Lambda<StateView<UpdatesState>> implements Function2<ViewArgs, StateEmitter<UpdatesState>, StateView<UpdatesState>> {
    /**
     * Shared singleton. A null receiver or emitter throws before the view is built.
     */
    public static final BottomSheetRouteStateView INSTANCE = new BottomSheetRouteStateView();

    BottomSheetRouteStateView() {
        super(2);
    }

    @Override
    public final StateView<UpdatesState> invoke(ViewArgs bottomSheetStateView, StateEmitter<UpdatesState> it) {
        Intrinsics.checkNotNullParameter(bottomSheetStateView, "$this$bottomSheetRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return bottomSheetStateView.bottomSheetStateView(it);
    }
}
