/*
 * Stateless two-argument function that creates the page-selection state view. It calls
 * pageSelectionStateView on the supplied ViewArgs with the emitter of PageSelectionState values.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;
import navigation.ViewArgs;
import pageselect.PageSelectionState;

final class BottomSheetRouteStateViewPageSelection extends Lambda<StateView<PageSelectionState>> implements Function2<ViewArgs, StateEmitter<PageSelectionState>, StateView<PageSelectionState>> {
    /**
     * One instance is enough because invoke uses only its arguments. Both arguments are
     * null-checked, so a missing emitter throws here rather than inside the view.
     */
    public static final BottomSheetRouteStateViewPageSelection INSTANCE = new BottomSheetRouteStateViewPageSelection();

    BottomSheetRouteStateViewPageSelection() {
        super(2);
    }

    @Override
    public final StateView<PageSelectionState> invoke(ViewArgs pageSelectionStateView, StateEmitter<PageSelectionState> it) {
        Intrinsics.checkNotNullParameter(pageSelectionStateView, "$this$bottomSheetRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return pageSelectionStateView.pageSelectionStateView(it);
    }
}
