/*
 * Supplies the view factory for the element details screen. Given the ViewArgs receiver and the
 * state emitter, it returns the element details view bound to that emitter, matching the
 * createView parameter of Routes.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import app.elementdetails.ElementDetailsState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;

import navigation.ViewArgs;

final class FragmentViewCreator extends Lambda<StateView<ElementDetailsState>> implements Function2<ViewArgs, StateEmitter<ElementDetailsState>, StateView<ElementDetailsState>> {

    /**
     * Holds no state, so one shared instance serves every route that needs it.
     */
    public static final FragmentViewCreator instance = new FragmentViewCreator();

    FragmentViewCreator() {
        super(2);
    }

    @Override
    public final StateView<ElementDetailsState> invoke(
            final ViewArgs $this$fragmentRoute,
            StateEmitter<ElementDetailsState> it) {
        return $this$fragmentRoute.elementDetailsView(it);
    }

}
