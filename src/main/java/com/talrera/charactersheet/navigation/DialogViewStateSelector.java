/*
 * Turns a StateEmitter of CreateTagState into a StateView by delegating to
 * ViewArgs.createTagState. DialogFlowSelector produces the presenter typed on the same
 * CreateTagState. This class has no fields and is used through INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import app.createtag.CreateTagState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class DialogViewStateSelector extends Lambda<StateView<CreateTagState>> implements Function2<ViewArgs, StateEmitter<CreateTagState>, StateView<CreateTagState>> {
    public static final DialogViewStateSelector INSTANCE = new DialogViewStateSelector();

    DialogViewStateSelector() {
        super(2);
    }

    @Override
    public final StateView<CreateTagState> invoke(ViewArgs dialogRoute, StateEmitter<CreateTagState> it) {
        // A null argument throws here, before createTagState is called.
        Intrinsics.checkNotNullParameter(dialogRoute, "$this$dialogRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return dialogRoute.createTagState(it);
    }
}
