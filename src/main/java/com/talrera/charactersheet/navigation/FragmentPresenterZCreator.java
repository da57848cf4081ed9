/*
 * Supplies the presenter factory for a sheet page. Given a ScreenViewModelProvider and a
 * SheetPageScreen, it returns the page presenter, which fits the createPresenter parameter of the
 * Routes builders.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.sheet.page.PageState;

import presenter.BasePresenter;

import navigation.ScreenViewModelProvider;

import navigation.screens.SheetPageScreen;

final class FragmentPresenterZCreator extends Lambda<BasePresenter<PageState>> implements Function2<ScreenViewModelProvider, SheetPageScreen, BasePresenter<PageState>> {

    /**
     * Holds no state, so one shared instance is enough for every route.
     */
    public static final FragmentPresenterZCreator instance = new FragmentPresenterZCreator();

    FragmentPresenterZCreator() {
        super(2);
    }

    @Override
    public final BasePresenter<PageState> invoke(
            final ScreenViewModelProvider $this$fragmentRoute,
            SheetPageScreen it) {
        return $this$fragmentRoute.sheetPagePresenter(it);
    }

}
