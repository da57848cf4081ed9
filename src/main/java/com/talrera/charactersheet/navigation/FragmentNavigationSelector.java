/*
 * Gets the presenter for a RerollScreen from the provider's rerollPresenter, after rejecting null
 * arguments. It is stateless and is reached through the single INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import app.dice.RerollState;

import navigation.screens.RerollScreen;

import presenter.BasePresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ScreenViewModelProvider;

final class FragmentNavigationSelector extends Lambda<BasePresenter<RerollState>> implements Function2<ScreenViewModelProvider, RerollScreen, BasePresenter<RerollState>> {
    public static final FragmentNavigationSelector INSTANCE = new FragmentNavigationSelector();

    FragmentNavigationSelector() {
        super(2);
    }

    @Override
    public final BasePresenter<RerollState> invoke(ScreenViewModelProvider fragmentRoute, RerollScreen it) {
        // Checking both arguments here makes a null fail at this call, with the parameter named in
        // the error, rather than later inside the provider.
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return fragmentRoute.rerollPresenter(it);
    }
}
