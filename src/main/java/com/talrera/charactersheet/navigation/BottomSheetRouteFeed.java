/*
 * Stateless two-argument function that gets the page-selection presenter for a
 * SheetPageSelectionScreen. It does this by calling pageSelectionPresenter on the supplied
 * ScreenViewModelProvider.
 */
package com.talrera.charactersheet.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter;
import navigation.ScreenViewModelProvider;
import pageselect.PageSelectionState;
import navigation.screens.SheetPageSelectionScreen;

final class BottomSheetRouteFeed extends Lambda<BasePresenter<PageSelectionState>> implements Function2<ScreenViewModelProvider, SheetPageSelectionScreen, BasePresenter<PageSelectionState>> {
    /**
     * The function keeps no state, so this single instance serves every call. Both arguments are
     * checked for null before the provider is asked.
     */
    public static final BottomSheetRouteFeed INSTANCE = new BottomSheetRouteFeed();

    BottomSheetRouteFeed() {
        super(2);
    }

    @Override
    public final BasePresenter<PageSelectionState> invoke(ScreenViewModelProvider pageSelectionPresenter, SheetPageSelectionScreen it) {
        Intrinsics.checkNotNullParameter(pageSelectionPresenter, "$this$bottomSheetRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return pageSelectionPresenter.pageSelectionPresenter(it);
    }
}
