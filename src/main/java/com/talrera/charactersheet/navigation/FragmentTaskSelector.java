/*
 * Creates the StateView for DiceRollerState by delegating to ViewArgs.diceRollerState.
 * FragmentEventSelector supplies the presenter for the same state. It keeps no fields and is
 * reached through INSTANCE.
 */
package com.talrera.charactersheet.navigation;

import com.talrera.mvp.state.StateView;

import app.dice.roller.DiceRollerState;

import presenter.StateEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ViewArgs;

final class FragmentTaskSelector extends Lambda<StateView<DiceRollerState>> implements Function2<ViewArgs, StateEmitter<DiceRollerState>, StateView<DiceRollerState>> {
    public static final FragmentTaskSelector INSTANCE = new FragmentTaskSelector();

    FragmentTaskSelector() {
        super(2);
    }

    @Override
    public final StateView<DiceRollerState> invoke(ViewArgs fragmentRoute, StateEmitter<DiceRollerState> it) {
        // Both null checks run before delegating, so diceRollerState never receives a null
        // receiver or emitter.
        Intrinsics.checkNotNullParameter(fragmentRoute, "$this$fragmentRoute");
        Intrinsics.checkNotNullParameter(it, "it");
        return fragmentRoute.diceRollerState(it);
    }
}
