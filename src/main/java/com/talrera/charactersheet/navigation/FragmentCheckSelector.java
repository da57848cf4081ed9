/*
 * Gets the presenter for a SelectBonusTypeScreen by calling selectBonusTypePresenter on the given
 * ScreenViewModelProvider. The class has no fields, so its single INSTANCE can be reused for every
 * screen.
 */
package com.talrera.charactersheet.navigation;

import app.bonustype.SelectBonusTypeState;

import navigation.screens.SelectBonusTypeScreen;

import presenter.BasePresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ScreenViewModelProvider;

final class FragmentCheckSelector extends Lambda<BasePresenter<SelectBonusTypeState>> implements Function2<ScreenViewModelProvider, SelectBonusTypeScreen, BasePresenter<SelectBonusTypeState>> {
    public static final FragmentCheckSelector INSTANCE = new FragmentCheckSelector();

    FragmentCheckSelector() {
        super(2);
    }

    @Override
    public final BasePresenter<SelectBonusTypeState> invoke(ScreenViewModelProvider dialogRoute, SelectBonusTypeScreen it) {
        Intrinsics.checkNotNullParameter(dialogRoute, "$this$dialogRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        // The result comes straight from the provider. This class adds no caching or wrapping, so
        // the presenter's identity and lifetime depend only on selectBonusTypePresenter.
        return dialogRoute.selectBonusTypePresenter(it);
    }
}
