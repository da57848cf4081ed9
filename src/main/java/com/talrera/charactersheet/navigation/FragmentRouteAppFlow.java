/*
 * Stateless two-argument function that obtains the sheet main-screen presenter. It passes the
 * MainScreen to sheetMainPresenter on the supplied ScreenViewModelProvider.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import navigation.screens.MainScreen;
import app.sheet.SheetMainScreenState;

final class FragmentRouteAppFlow extends Lambda<BasePresenter<SheetMainScreenState>> implements Function2<ScreenViewModelProvider, MainScreen, BasePresenter<SheetMainScreenState>> {
    /**
     * Reused singleton. Both arguments are null-checked, so a missing screen fails here and not
     * inside the provider.
     */
    public static final FragmentRouteAppFlow INSTANCE = new FragmentRouteAppFlow();

    FragmentRouteAppFlow() {
        super(2);
    }

    @Override
    public final BasePresenter<SheetMainScreenState> invoke(ScreenViewModelProvider sheetMainPresenter, MainScreen it) {
        Intrinsics.checkNotNullParameter(sheetMainPresenter, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return sheetMainPresenter.sheetMainPresenter(it);
    }
}
