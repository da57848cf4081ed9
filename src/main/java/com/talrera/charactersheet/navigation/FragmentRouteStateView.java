/*
 * Stateless two-argument function that builds the page state view. It calls pageStateView on the
 * ViewArgs with the emitter of PageState values.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;
import navigation.ViewArgs;
import app.sheet.page.PageState;

final class FragmentRouteStateView extends Lambda<StateView<PageState>> implements Function2<ViewArgs, StateEmitter<PageState>, StateView<PageState>> {
    /**
     * Only instance needed, since invoke uses its arguments alone. Null arguments throw first.
     */
    public static final FragmentRouteStateView INSTANCE = new FragmentRouteStateView();

    FragmentRouteStateView() {
        super(2);
    }

    @Override
    public final StateView<PageState> invoke(ViewArgs pageStateView, StateEmitter<PageState> it) {
        Intrinsics.checkNotNullParameter(pageStateView, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return pageStateView.pageStateView(it);
    }
}
