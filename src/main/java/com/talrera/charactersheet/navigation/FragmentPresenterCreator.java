/*
 * Supplies the presenter factory for the element details screen. invoke asks the
 * ScreenViewModelProvider for the element details presenter of the given screen, which fits the
 * createPresenter parameter of the Routes builders.
 */
package com.talrera.charactersheet.navigation;

import app.elementdetails.ElementDetailsState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;

import navigation.ScreenViewModelProvider;

import navigation.screens.ElementDetailsScreen;

final class FragmentPresenterCreator extends Lambda<BasePresenter<ElementDetailsState>> implements Function2<ScreenViewModelProvider, ElementDetailsScreen, BasePresenter<ElementDetailsState>> {

    /**
     * Holds no state, so a single shared instance serves every route that uses it.
     */
    public static final FragmentPresenterCreator instance = new FragmentPresenterCreator();

    FragmentPresenterCreator() {
        super(2);
    }

    @Override
    public final BasePresenter<ElementDetailsState> invoke(
            final ScreenViewModelProvider $this$fragmentRoute,
            ElementDetailsScreen it) {
        return $this$fragmentRoute.elementDetailsPresenter(it);
    }

}
