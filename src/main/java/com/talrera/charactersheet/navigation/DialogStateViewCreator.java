/*
 * Supplies the view factory for the bonus-type dialog. Given the ViewArgs receiver and the state
 * emitter, it returns the bonus-type view bound to that emitter, which fits the createView
 * parameter of Routes.dialogRoute.
 */
package com.talrera.charactersheet.navigation;

import app.bonustype.SelectBonusTypeState;
import com.talrera.mvp.state.StateView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import presenter.StateEmitter;

import navigation.ViewArgs;

final class DialogStateViewCreator extends Lambda<StateView<SelectBonusTypeState>> implements Function2<ViewArgs, StateEmitter<SelectBonusTypeState>, StateView<SelectBonusTypeState>> {

    /**
     * Holds no state, so one shared instance can serve every route.
     */
    public static final DialogStateViewCreator instance = new DialogStateViewCreator();

    DialogStateViewCreator() {
        // Arity 2 tells the Lambda base that invoke takes two arguments.
        super(2);
    }

    @Override
    public final StateView<SelectBonusTypeState> invoke(
            final ViewArgs $this$dialogRoute,
            StateEmitter<SelectBonusTypeState> it) {
        return $this$dialogRoute.bonusTypeView(it);
    }

}
