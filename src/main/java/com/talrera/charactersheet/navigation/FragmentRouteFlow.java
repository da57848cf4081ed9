/*
 * Stateless two-argument function that returns the element-templates list presenter. It calls
 * elementTemplatesPresenter on the ScreenViewModelProvider with the ElementTemplatesListScreen it
 * receives.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.category.ElementTemplatesListState;
import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import navigation.screens.ElementTemplatesListScreen;

final class FragmentRouteFlow extends Lambda<BasePresenter<ElementTemplatesListState>> implements Function2<ScreenViewModelProvider, ElementTemplatesListScreen, BasePresenter<ElementTemplatesListState>> {
    /**
     * The function has no state, so this one instance serves every route lookup. Each argument is
     * checked for null first.
     */
    public static final FragmentRouteFlow INSTANCE = new FragmentRouteFlow();

    FragmentRouteFlow() {
        super(2);
    }

    @Override
    public final BasePresenter<ElementTemplatesListState> invoke(ScreenViewModelProvider elementTemplatesPresenter, ElementTemplatesListScreen it) {
        Intrinsics.checkNotNullParameter(elementTemplatesPresenter, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return elementTemplatesPresenter.elementTemplatesPresenter(it);
    }
}
