package calculator;

import gc.s_2;

import app.coroutines2.i0_2;

/**
 * Runs the state's dice action when the XdY key is tapped.
 */
final class DiceAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    DiceAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        this.state.diceAction().z();
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
