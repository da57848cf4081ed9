/*
 * Makes the StateView for PropertySettingsState by handing the emitter to
 * ViewArgs.propertySettingsState, after rejecting nulls. FragmentFlowSelector supplies the
 * presenter for the same state. With no fields, one shared INSTANCE serves all calls.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import app.propertysettings.PropertySettingsState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class FragmentViewStateSelector extends Lambda<StateView<PropertySettingsState>> implements Function2<ViewArgs, StateEmitter<PropertySettingsState>, StateView<PropertySettingsState>> {
    public static final FragmentViewStateSelector INSTANCE = new FragmentViewStateSelector();

    FragmentViewStateSelector() {
        // super(2) gives the Kotlin Lambda base an arity of two, which matches Function2.
        super(2);
    }

    @Override
    public final StateView<PropertySettingsState> invoke(ViewArgs fragmentRoute, StateEmitter<PropertySettingsState> it) {
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return fragmentRoute.propertySettingsState(it);
    }
}
