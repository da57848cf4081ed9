/*
 * A stateless two-argument Kotlin function that gets the presenter for a CreateTagScreen by
 * calling createTagPresenter on the given ScreenViewModelProvider. It has no fields, so a single
 * INSTANCE is shared.
 */
package com.talrera.charactersheet.navigation;

import app.createtag.CreateTagState;

import navigation.screens.CreateTagScreen;

import presenter.BasePresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ScreenViewModelProvider;

final class DialogFlowSelector extends Lambda<BasePresenter<CreateTagState>> implements Function2<ScreenViewModelProvider, CreateTagScreen, BasePresenter<CreateTagState>> {
    public static final DialogFlowSelector INSTANCE = new DialogFlowSelector();

    DialogFlowSelector() {
        super(2);
    }

    @Override
    public final BasePresenter<CreateTagState> invoke(ScreenViewModelProvider dialogRoute, CreateTagScreen it) {
        // Both checks run before delegating, so a null provider or screen throws without the
        // provider being called.
        Intrinsics.checkNotNullParameter(dialogRoute, "$this$dialogRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return dialogRoute.createTagPresenter(it);
    }
}
