/*
 * Stateless two-argument function that builds the properties-list state view. It calls
 * propertiesStateView on the ViewArgs with the emitter of PropertiesListState values.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;
import navigation.ViewArgs;
import app.propertieslist.PropertiesListState;

final class FragmentRouteStateViewProperties extends Lambda<StateView<PropertiesListState>> implements Function2<ViewArgs, StateEmitter<PropertiesListState>, StateView<PropertiesListState>> {
    /**
     * A single instance is enough. Both arguments are checked for null before the view is
     * requested.
     */
    public static final FragmentRouteStateViewProperties INSTANCE = new FragmentRouteStateViewProperties();

    FragmentRouteStateViewProperties() {
        super(2);
    }

    @Override
    public final StateView<PropertiesListState> invoke(ViewArgs propertiesStateView, StateEmitter<PropertiesListState> it) {
        Intrinsics.checkNotNullParameter(propertiesStateView, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return propertiesStateView.propertiesStateView(it);
    }
}
