/*
 * Stateless two-argument function that resolves the updates presenter. It passes the UpdatesScreen
 * to bottomSheetPresenter on the given ScreenViewModelProvider and returns that presenter
 * unchanged.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import navigation.screens.UpdatesScreen;
import updates.UpdatesState;

final class BottomSheetRouteFlow extends Lambda<BasePresenter<UpdatesState>> implements Function2<ScreenViewModelProvider, UpdatesScreen, BasePresenter<UpdatesState>> {
    /**
     * Single shared instance. A null provider or screen throws before any presenter is requested.
     */
    public static final BottomSheetRouteFlow INSTANCE = new BottomSheetRouteFlow();

    BottomSheetRouteFlow() {
        super(2);
    }

    @Override
    public final BasePresenter<UpdatesState> invoke(ScreenViewModelProvider bottomSheetPresenter, UpdatesScreen it) {
        Intrinsics.checkNotNullParameter(bottomSheetPresenter, "$this$bottomSheetRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return bottomSheetPresenter.bottomSheetPresenter(it);
    }
}
