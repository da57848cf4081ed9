/*
 * Creates the StateView for DonatesState by handing the StateEmitter to ViewArgs.donatesState,
 * after null-checking both arguments. Because it is stateless, it is exposed as a single shared
 * INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import app.billing.DonatesState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class FragmentRouteStateSelector extends Lambda<StateView<DonatesState>> implements Function2<ViewArgs, StateEmitter<DonatesState>, StateView<DonatesState>> {
    public static final FragmentRouteStateSelector INSTANCE = new FragmentRouteStateSelector();

    FragmentRouteStateSelector() {
        super(2);
    }

    @Override
    public final StateView<DonatesState> invoke(ViewArgs fragmentRoute, StateEmitter<DonatesState> it) {
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        // No state is kept between calls; each invoke returns whatever donatesState builds for
        // that emitter.
        return fragmentRoute.donatesState(it);
    }
}
