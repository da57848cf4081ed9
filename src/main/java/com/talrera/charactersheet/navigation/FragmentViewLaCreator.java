/*
 * Supplies the view factory for the select-icon screen. Given the ViewArgs receiver and the state
 * emitter, it returns the select-icon view wired to that emitter, matching the createView
 * parameter of Routes.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;

import navigation.ViewArgs;

import selecticon.SelectIconState;

final class FragmentViewLaCreator extends Lambda<StateView<SelectIconState>> implements Function2<ViewArgs, StateEmitter<SelectIconState>, StateView<SelectIconState>> {

    /**
     * Holds no state, so one shared instance serves every route that needs it.
     */
    public static final FragmentViewLaCreator instance = new FragmentViewLaCreator();

    FragmentViewLaCreator() {
        super(2);
    }

    @Override
    public final StateView<SelectIconState> invoke(
            final ViewArgs $this$fragmentRoute,
            StateEmitter<SelectIconState> it) {
        return $this$fragmentRoute.selectIconView(it);
    }

}
