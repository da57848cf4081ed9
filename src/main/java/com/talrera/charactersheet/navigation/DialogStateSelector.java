/*
 * Builds the StateView for CreatePropertyState by passing the given StateEmitter to
 * createPropertyState on the ViewArgs receiver. It has no fields, so one shared INSTANCE serves
 * all callers.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import createproperty.CreatePropertyState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class DialogStateSelector extends Lambda<StateView<CreatePropertyState>> implements Function2<ViewArgs, StateEmitter<CreatePropertyState>, StateView<CreatePropertyState>> {
    public static final DialogStateSelector INSTANCE = new DialogStateSelector();

    DialogStateSelector() {
        // super(2) gives the Kotlin Lambda base an arity of two, which matches Function2.
        super(2);
    }

    @Override
    public final StateView<CreatePropertyState> invoke(ViewArgs dialogRoute, StateEmitter<CreatePropertyState> it) {
        Intrinsics.checkNotNullParameter(dialogRoute, "$this$dialogRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return dialogRoute.createPropertyState(it);
    }
}
