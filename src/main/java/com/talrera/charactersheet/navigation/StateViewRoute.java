package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import pelravia.PelraViaState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

/**
 * Creates the PelraViaState view for the element settings route by passing the emitter to
 * the route's stateView.
 */
final class StateViewRoute extends Lambda<StateView<PelraViaState>>
        implements Function2<ViewArgs, StateEmitter<PelraViaState>, StateView<PelraViaState>> {
    public static final StateViewRoute INSTANCE = new StateViewRoute();

    StateViewRoute() {
        super(2);
    }

    @Override
    public final StateView<PelraViaState> invoke(ViewArgs fragmentRoute,
            StateEmitter<PelraViaState> emitter) {
        return fragmentRoute.stateView(emitter);
    }
}
