/*
 * Provides the PrinoRelScreen presenter as a Kotlin function value of arity two. invoke
 * null-checks the provider and the screen, then returns whatever prinoRelPresenter gives for that
 * screen.
 */
package com.talrera.charactersheet.navigation;

import app.prirator.PrinoRelState;

import navigation.screens.PrinoRelScreen;

import presenter.BasePresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ScreenViewModelProvider;

/**
 * Maps a PrinoRelScreen to its presenter. There are no fields, so the one shared INSTANCE
 * serves every call.
 */
final class FragmentDialogSelector extends Lambda<BasePresenter<PrinoRelState>> implements Function2<ScreenViewModelProvider, PrinoRelScreen, BasePresenter<PrinoRelState>> {
    public static final FragmentDialogSelector INSTANCE = new FragmentDialogSelector();

    FragmentDialogSelector() {
        // super(2) records an arity of two in the Kotlin Lambda base, which matches Function2.
        super(2);
    }

    @Override
    public final BasePresenter<PrinoRelState> invoke(ScreenViewModelProvider fragmentRoute, PrinoRelScreen it) {
        // The provider is checked first, then the screen; either null throws before
        // prinoRelPresenter runs.
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return fragmentRoute.prinoRelPresenter(it);
    }
}
