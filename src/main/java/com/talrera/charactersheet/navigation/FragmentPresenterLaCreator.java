/*
 * Supplies the presenter factory for the select-icon screen. Given a ScreenViewModelProvider and
 * the SelectIconScreen, it returns that screen's presenter, which fits the createPresenter
 * parameter of the Routes builders.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;

import navigation.ScreenViewModelProvider;

import navigation.screens.SelectIconScreen;

import selecticon.SelectIconState;

final class FragmentPresenterLaCreator extends Lambda<BasePresenter<SelectIconState>> implements Function2<ScreenViewModelProvider, SelectIconScreen, BasePresenter<SelectIconState>> {

    /**
     * Holds no state, so a single shared instance serves every route that uses it.
     */
    public static final FragmentPresenterLaCreator instance = new FragmentPresenterLaCreator();

    FragmentPresenterLaCreator() {
        super(2);
    }

    @Override
    public final BasePresenter<SelectIconState> invoke(
            final ScreenViewModelProvider $this$fragmentRoute,
            SelectIconScreen it) {
        return $this$fragmentRoute.selectIconPresenter(it);
    }

}
