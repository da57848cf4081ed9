/*
 * Obtains the presenter for a DonatesScreen by calling donatesPresenter on the provider.
 * FragmentRouteStateSelector makes the StateView for the same DonatesState. This class has no
 * fields and is used through INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import app.billing.DonatesState;

import navigation.screens.DonatesScreen;

import presenter.BasePresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ScreenViewModelProvider;

final class FragmentRouteSelector extends Lambda<BasePresenter<DonatesState>> implements Function2<ScreenViewModelProvider, DonatesScreen, BasePresenter<DonatesState>> {
    public static final FragmentRouteSelector INSTANCE = new FragmentRouteSelector();

    FragmentRouteSelector() {
        super(2);
    }

    @Override
    public final BasePresenter<DonatesState> invoke(ScreenViewModelProvider fragmentRoute, DonatesScreen it) {
        // A null provider or screen throws here, before donatesPresenter is called.
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return fragmentRoute.donatesPresenter(it);
    }
}
