/*
 * Stateless two-argument function that maps a PropertyDetailsScreen to its presenter. It calls
 * propertyDetailsPresenter on the given ScreenViewModelProvider and returns the result directly.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import app.propertydetails.PropertyDetailsState;
import navigation.screens.PropertyDetailsScreen;

final class FragmentRouteBadge extends Lambda<BasePresenter<PropertyDetailsState>> implements Function2<ScreenViewModelProvider, PropertyDetailsScreen, BasePresenter<PropertyDetailsState>> {
    /**
     * A single instance serves all calls because the function holds no fields. Null arguments
     * throw before the provider is used.
     */
    public static final FragmentRouteBadge INSTANCE = new FragmentRouteBadge();

    FragmentRouteBadge() {
        super(2);
    }

    @Override
    public final BasePresenter<PropertyDetailsState> invoke(ScreenViewModelProvider propertyDetailsPresenter, PropertyDetailsScreen it) {
        Intrinsics.checkNotNullParameter(propertyDetailsPresenter, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return propertyDetailsPresenter.propertyDetailsPresenter(it);
    }
}
