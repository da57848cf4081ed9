/*
 * Supplies the presenter factory for PelraViaScreen. It asks the ScreenViewModelProvider receiver
 * for the matching presenter of that screen, which fits the createPresenter parameter of the
 * Routes builders.
 */
package com.talrera.charactersheet.navigation;

import pelravia.PelraViaState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;

import navigation.ScreenViewModelProvider;

import navigation.screens.PelraViaScreen;

final class FragmentPresenterXCreator extends Lambda<BasePresenter<PelraViaState>> implements Function2<ScreenViewModelProvider, PelraViaScreen, BasePresenter<PelraViaState>> {

    /**
     * Holds no state, so one shared instance is enough for every route.
     */
    public static final FragmentPresenterXCreator instance = new FragmentPresenterXCreator();

    FragmentPresenterXCreator() {
        super(2);
    }

    @Override
    public final BasePresenter<PelraViaState> invoke(
            final ScreenViewModelProvider $this$fragmentRoute,
            PelraViaScreen it) {
        return $this$fragmentRoute.pelraViaPresenter(it);
    }

}
