/*
 * Wraps a StateEmitter of RerollState into a StateView through ViewArgs.rerollState.
 * FragmentNavigationSelector supplies the presenter typed on the same state. The class has no
 * fields, so the one INSTANCE is shared.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import app.dice.RerollState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class FragmentHistorySelector extends Lambda<StateView<RerollState>> implements Function2<ViewArgs, StateEmitter<RerollState>, StateView<RerollState>> {
    public static final FragmentHistorySelector INSTANCE = new FragmentHistorySelector();

    FragmentHistorySelector() {
        super(2);
    }

    @Override
    public final StateView<RerollState> invoke(ViewArgs fragmentRoute, StateEmitter<RerollState> it) {
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        // The emitter is handed on unchanged, and the StateView returned is whatever rerollState
        // builds.
        return fragmentRoute.rerollState(it);
    }
}
