/*
 * Builds the StateView for PrinoRelState from a StateEmitter through ViewArgs.prinoRelState.
 * FragmentDialogSelector supplies the presenter typed on the same state. The class is stateless
 * and shared as INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import app.prirator.PrinoRelState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class FragmentStatusSelector extends Lambda<StateView<PrinoRelState>> implements Function2<ViewArgs, StateEmitter<PrinoRelState>, StateView<PrinoRelState>> {
    public static final FragmentStatusSelector INSTANCE = new FragmentStatusSelector();

    FragmentStatusSelector() {
        super(2);
    }

    @Override
    public final StateView<PrinoRelState> invoke(ViewArgs fragmentRoute, StateEmitter<PrinoRelState> it) {
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        // The emitter is forwarded unchanged, and the view returned is whatever prinoRelState
        // creates.
        return fragmentRoute.prinoRelState(it);
    }
}
