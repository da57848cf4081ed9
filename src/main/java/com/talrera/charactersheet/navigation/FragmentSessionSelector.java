/*
 * Maps a PropertyTagsScreen to its presenter through
 * ScreenViewModelProvider.propertyTagsPresenter, rejecting null arguments first.
 * FragmentProgressSelector produces the StateView for the same PropertyTagsState. This class has
 * no fields and is shared as INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import propertytags.PropertyTagsState;

import navigation.screens.PropertyTagsScreen;

import presenter.BasePresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ScreenViewModelProvider;

final class FragmentSessionSelector extends Lambda<BasePresenter<PropertyTagsState>> implements Function2<ScreenViewModelProvider, PropertyTagsScreen, BasePresenter<PropertyTagsState>> {
    public static final FragmentSessionSelector INSTANCE = new FragmentSessionSelector();

    FragmentSessionSelector() {
        super(2);
    }

    @Override
    public final BasePresenter<PropertyTagsState> invoke(ScreenViewModelProvider fragmentRoute, PropertyTagsScreen it) {
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        // The screen is passed on as it is, so the presenter returned depends only on the provider
        // and this screen.
        return fragmentRoute.propertyTagsPresenter(it);
    }
}
