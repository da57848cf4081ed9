/*
 * Returns the presenter for a PropertySettingsScreen by calling propertySettingsPresenter on the
 * provider, with both arguments null-checked first. FragmentViewStateSelector covers the StateView
 * side of the same PropertySettingsState.
 */
package com.talrera.charactersheet.navigation;

import app.propertysettings.PropertySettingsState;

import navigation.screens.PropertySettingsScreen;

import presenter.BasePresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ScreenViewModelProvider;

final class FragmentFlowSelector extends Lambda<BasePresenter<PropertySettingsState>> implements Function2<ScreenViewModelProvider, PropertySettingsScreen, BasePresenter<PropertySettingsState>> {
    public static final FragmentFlowSelector INSTANCE = new FragmentFlowSelector();

    FragmentFlowSelector() {
        // super(2) passes an arity of two to the Kotlin Lambda base, which matches Function2.
        super(2);
    }

    @Override
    public final BasePresenter<PropertySettingsState> invoke(ScreenViewModelProvider fragmentRoute, PropertySettingsScreen it) {
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call delegates again, so two calls with the same screen get whatever the provider
        // returns each time.
        return fragmentRoute.propertySettingsPresenter(it);
    }
}
