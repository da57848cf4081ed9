package calculator;

import gc.s_2;

import app.coroutines2.i0_2;

/**
 * Runs the state's backspace action when the icon key in the first row is tapped.
 */
final class BackspaceAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    BackspaceAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        this.state.backspaceAction().z();
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
