/*
 * Turns a StateEmitter of PropertyOverrideState into a StateView by calling propertyOverrideState
 * on the ViewArgs receiver. It has no fields, so the single INSTANCE serves every call.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import app.propertyoverride.PropertyOverrideState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class FragmentStateSelector extends Lambda<StateView<PropertyOverrideState>> implements Function2<ViewArgs, StateEmitter<PropertyOverrideState>, StateView<PropertyOverrideState>> {
    public static final FragmentStateSelector INSTANCE = new FragmentStateSelector();

    FragmentStateSelector() {
        super(2);
    }

    @Override
    public final StateView<PropertyOverrideState> invoke(ViewArgs fragmentRoute, StateEmitter<PropertyOverrideState> it) {
        // A null receiver or emitter throws here, naming the parameter, before
        // propertyOverrideState is reached.
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        // The emitter goes through unchanged, and the returned view is exactly what
        // propertyOverrideState builds.
        return fragmentRoute.propertyOverrideState(it);
    }
}
