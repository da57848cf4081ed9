/*
 * Stateless two-argument function that gets the properties-list presenter. It calls
 * propertiesPresenter on the given ScreenViewModelProvider with the PropertiesScreen.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import app.propertieslist.PropertiesListState;
import navigation.screens.PropertiesScreen;

final class FragmentRouteSheet extends Lambda<BasePresenter<PropertiesListState>> implements Function2<ScreenViewModelProvider, PropertiesScreen, BasePresenter<PropertiesListState>> {
    /**
     * Single shared instance. The null checks in invoke run before delegation, so bad input fails
     * early.
     */
    public static final FragmentRouteSheet INSTANCE = new FragmentRouteSheet();

    FragmentRouteSheet() {
        super(2);
    }

    @Override
    public final BasePresenter<PropertiesListState> invoke(ScreenViewModelProvider propertiesPresenter, PropertiesScreen it) {
        Intrinsics.checkNotNullParameter(propertiesPresenter, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return propertiesPresenter.propertiesPresenter(it);
    }
}
