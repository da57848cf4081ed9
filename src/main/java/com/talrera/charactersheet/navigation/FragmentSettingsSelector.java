/*
 * Builds the StateView for BonusDetailsState by passing the emitter to ViewArgs.bonusDetailsState.
 * The class is stateless and is exposed as one shared INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import bonusdetails.BonusDetailsState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class FragmentSettingsSelector extends Lambda<StateView<BonusDetailsState>> implements Function2<ViewArgs, StateEmitter<BonusDetailsState>, StateView<BonusDetailsState>> {
    public static final FragmentSettingsSelector INSTANCE = new FragmentSettingsSelector();

    FragmentSettingsSelector() {
        // super(2) gives the Kotlin Lambda base an arity of two, which matches Function2.
        super(2);
    }

    @Override
    public final StateView<BonusDetailsState> invoke(ViewArgs fragmentRoute, StateEmitter<BonusDetailsState> it) {
        // Both arguments are null-checked before bonusDetailsState runs, so a null fails here with
        // the parameter named.
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return fragmentRoute.bonusDetailsState(it);
    }
}
