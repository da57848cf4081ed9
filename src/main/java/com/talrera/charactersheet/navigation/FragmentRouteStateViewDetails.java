/*
 * Stateless two-argument function that creates the property-details state view. It calls
 * propertyDetailsStateView on the supplied ViewArgs, passing the PropertyDetailsState emitter.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;
import navigation.ViewArgs;
import app.propertydetails.PropertyDetailsState;

final class FragmentRouteStateViewDetails extends Lambda<StateView<PropertyDetailsState>> implements Function2<ViewArgs, StateEmitter<PropertyDetailsState>, StateView<PropertyDetailsState>> {
    /**
     * Shared singleton; a null receiver or emitter throws before the view is constructed.
     */
    public static final FragmentRouteStateViewDetails INSTANCE = new FragmentRouteStateViewDetails();

    FragmentRouteStateViewDetails() {
        super(2);
    }

    @Override
    public final StateView<PropertyDetailsState> invoke(ViewArgs propertyDetailsStateView, StateEmitter<PropertyDetailsState> it) {
        Intrinsics.checkNotNullParameter(propertyDetailsStateView, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return propertyDetailsStateView.propertyDetailsStateView(it);
    }
}
