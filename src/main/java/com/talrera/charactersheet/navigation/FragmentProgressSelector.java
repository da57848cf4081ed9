/*
 * Builds the StateView for PropertyTagsState by passing the emitter to ViewArgs.propertyTagsState.
 * FragmentSessionSelector supplies the presenter for the same state. The class keeps no state, so
 * one INSTANCE serves all calls.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import propertytags.PropertyTagsState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class FragmentProgressSelector extends Lambda<StateView<PropertyTagsState>> implements Function2<ViewArgs, StateEmitter<PropertyTagsState>, StateView<PropertyTagsState>> {
    public static final FragmentProgressSelector INSTANCE = new FragmentProgressSelector();

    FragmentProgressSelector() {
        // super(2) sets an arity of two in the Kotlin Lambda base, which matches Function2.
        super(2);
    }

    @Override
    public final StateView<PropertyTagsState> invoke(ViewArgs fragmentRoute, StateEmitter<PropertyTagsState> it) {
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return fragmentRoute.propertyTagsState(it);
    }
}
