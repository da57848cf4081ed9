/*
 * Stateless two-argument function that produces the property-override presenter. It forwards the
 * PropertyOverrideScreen to propertyOverridePresenter on the supplied ScreenViewModelProvider.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import app.propertyoverride.PropertyOverrideState;
import navigation.screens.PropertyOverrideScreen;

final class FragmentRouteFlowOverride extends Lambda<BasePresenter<PropertyOverrideState>> implements Function2<ScreenViewModelProvider, PropertyOverrideScreen, BasePresenter<PropertyOverrideState>> {
    /**
     * Singleton reused for every call. A null provider or screen throws before any presenter is
     * created.
     */
    public static final FragmentRouteFlowOverride INSTANCE = new FragmentRouteFlowOverride();

    FragmentRouteFlowOverride() {
        super(2);
    }

    @Override
    public final BasePresenter<PropertyOverrideState> invoke(ScreenViewModelProvider propertyOverridePresenter, PropertyOverrideScreen it) {
        Intrinsics.checkNotNullParameter(propertyOverridePresenter, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return propertyOverridePresenter.propertyOverridePresenter(it);
    }
}
