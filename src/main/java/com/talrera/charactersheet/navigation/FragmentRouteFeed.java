/*
 * Stateless two-argument function that resolves the bonus-details presenter. It asks the
 * ScreenViewModelProvider's bonusDetailsPresenter for the given BonusDetailsScreen.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import bonusdetails.BonusDetailsState;
import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import navigation.screens.BonusDetailsScreen;

final class FragmentRouteFeed extends Lambda<BasePresenter<BonusDetailsState>> implements Function2<ScreenViewModelProvider, BonusDetailsScreen, BasePresenter<BonusDetailsState>> {
    /**
     * Shared instance. invoke rejects a null provider or screen before delegating, so a null never
     * reaches the provider.
     */
    public static final FragmentRouteFeed INSTANCE = new FragmentRouteFeed();

    FragmentRouteFeed() {
        super(2);
    }

    @Override
    public final BasePresenter<BonusDetailsState> invoke(ScreenViewModelProvider bonusDetailsPresenter, BonusDetailsScreen it) {
        Intrinsics.checkNotNullParameter(bonusDetailsPresenter, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return bonusDetailsPresenter.bonusDetailsPresenter(it);
    }
}
