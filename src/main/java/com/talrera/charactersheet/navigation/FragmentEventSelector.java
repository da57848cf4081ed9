/*
 * Produces the presenter for a DiceRollerScreen by delegating to
 * ScreenViewModelProvider.diceRollerPresenter. FragmentTaskSelector builds the StateView for the
 * same DiceRollerState. It has no fields, so it is used through the shared INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import app.dice.roller.DiceRollerState;

import navigation.screens.DiceRollerScreen;

import presenter.BasePresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ScreenViewModelProvider;

final class FragmentEventSelector extends Lambda<BasePresenter<DiceRollerState>> implements Function2<ScreenViewModelProvider, DiceRollerScreen, BasePresenter<DiceRollerState>> {
    public static final FragmentEventSelector INSTANCE = new FragmentEventSelector();

    FragmentEventSelector() {
        super(2);
    }

    @Override
    public final BasePresenter<DiceRollerState> invoke(ScreenViewModelProvider fragmentRoute, DiceRollerScreen it) {
        // Null checks come before delegating, so a null provider or screen fails here rather than
        // inside the provider.
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return fragmentRoute.diceRollerPresenter(it);
    }
}
