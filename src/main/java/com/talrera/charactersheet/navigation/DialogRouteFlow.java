/*
 * Stateless two-argument function that returns the create-property presenter. It calls
 * createPropertyPresenter on the ScreenViewModelProvider with the given CreatePropertyScreen.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import createproperty.CreatePropertyState;
import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import navigation.screens.CreatePropertyScreen;

final class DialogRouteFlow extends Lambda<BasePresenter<CreatePropertyState>> implements Function2<ScreenViewModelProvider, CreatePropertyScreen, BasePresenter<CreatePropertyState>> {
    /**
     * One shared instance, since invoke reads nothing but its arguments. A null provider or screen
     * throws before the call.
     */
    public static final DialogRouteFlow INSTANCE = new DialogRouteFlow();

    DialogRouteFlow() {
        super(2);
    }

    @Override
    public final BasePresenter<CreatePropertyState> invoke(ScreenViewModelProvider createPropertyPresenter, CreatePropertyScreen it) {
        Intrinsics.checkNotNullParameter(createPropertyPresenter, "$this$dialogRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return createPropertyPresenter.createPropertyPresenter(it);
    }
}
