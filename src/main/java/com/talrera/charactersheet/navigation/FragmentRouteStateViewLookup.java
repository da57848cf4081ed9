/*
 * Stateless two-argument function that builds the element-templates list state view. It calls
 * elementTemplatesStateView on the ViewArgs with the emitter of ElementTemplatesListState values.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.category.ElementTemplatesListState;
import presenter.StateEmitter;
import navigation.ViewArgs;

final class FragmentRouteStateViewLookup extends Lambda<StateView<ElementTemplatesListState>> implements Function2<ViewArgs, StateEmitter<ElementTemplatesListState>, StateView<ElementTemplatesListState>> {
    /**
     * This one instance is reused for every call, since the function keeps no state. Both
     * arguments are null-checked before the view is requested.
     */
    public static final FragmentRouteStateViewLookup INSTANCE = new FragmentRouteStateViewLookup();

    FragmentRouteStateViewLookup() {
        super(2);
    }

    @Override
    public final StateView<ElementTemplatesListState> invoke(ViewArgs elementTemplatesStateView, StateEmitter<ElementTemplatesListState> it) {
        Intrinsics.checkNotNullParameter(elementTemplatesStateView, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return elementTemplatesStateView.elementTemplatesStateView(it);
    }
}
