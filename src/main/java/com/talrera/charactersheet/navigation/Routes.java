/*
 * Builds FragmentSource routes for a screen. Each builder takes the screen as its receiver
 * together with a presenter factory and a view factory. It wraps them in a ScreenRoute tagged with
 * the kind of fragment to create. Only main routes let the caller choose addToBackStack; bottom
 * sheet and dialog routes always pass false.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;

import presenter.BasePresenter;
import presenter.StateEmitter;

import navigation.FragmentSource;
import navigation.ScreenViewModelProvider;
import navigation.ViewArgs;

import navigation.screens.Screen;

public final class Routes {

    /**
     * The addToBackStack flag passed here is the value ScreenRoute.isRootFragment later returns
     * for this route.
     */
    public static final <State, TScreen extends Screen> FragmentSource mainRoute(
            final Screen $this$mainRoute,
            final Function2<? super ScreenViewModelProvider, ? super TScreen, ? extends BasePresenter<State>> createPresenter,
            final Function2<? super ViewArgs, ? super StateEmitter<State>, ? extends StateView<State>> createView,
            final boolean addToBackStack) {
        // The cast to TScreen is unchecked under erasure. The caller must pass a receiver of the
        // screen type that createPresenter accepts, because nothing checks it here.
        return new ScreenRoute<>(createPresenter, createView, (TScreen) $this$mainRoute, addToBackStack, ScreenRoute.ScreenType.MAIN);
    }

    /**
     * mainRoute with the last argument defaulted when bit 4 of mask is set: a main route is then
     * not a root.
     */
    public static final <State, TScreen extends Screen> FragmentSource mainRoute$default(
            final Screen $this$mainRoute,
            final Function2<? super ScreenViewModelProvider, ? super TScreen, ? extends BasePresenter<State>> createPresenter,
            final Function2<? super ViewArgs, ? super StateEmitter<State>, ? extends StateView<State>> createView,
            final boolean addToBackStack, int mask, Object marker) {
        // Example: mask 4 with addToBackStack true still yields false, while mask 0 keeps the
        // passed value; marker is ignored.
        return mainRoute($this$mainRoute, createPresenter, createView, (mask & 4) != 0 ? false : addToBackStack);
    }

    public static final <State, TScreen extends Screen> FragmentSource bottomSheetRoute(
            final Screen $this$bottomSheetRoute,
            final Function2<? super ScreenViewModelProvider, ? super TScreen, ? extends BasePresenter<State>> createPresenter,
            final Function2<? super ViewArgs, ? super StateEmitter<State>, ? extends StateView<State>> createView) {
        // Bottom sheets always get addToBackStack false, so isRootFragment returns false for them.
        return new ScreenRoute<>(createPresenter, createView, (TScreen) $this$bottomSheetRoute, false, ScreenRoute.ScreenType.BOTTOMSHEET);
    }

    public static final <State, TScreen extends Screen> FragmentSource dialogRoute(
            final Screen $this$dialogRoute,
            final Function2<? super ScreenViewModelProvider, ? super TScreen, ? extends BasePresenter<State>> createPresenter,
            final Function2<? super ViewArgs, ? super StateEmitter<State>, ? extends StateView<State>> createView) {
        // Built like the bottom sheet route, but the fragment it leads to is a
        // DialogScreenFragment.
        return new ScreenRoute<>(createPresenter, createView, (TScreen) $this$dialogRoute, false, ScreenRoute.ScreenType.DIALOG);
    }

}
