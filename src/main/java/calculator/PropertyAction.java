package calculator;

import gc.s_2;

import app.coroutines2.i0_2;

/**
 * Runs the state's property action when the wide {Property} key is tapped.
 */
final class PropertyAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    PropertyAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        this.state.propertyAction().z();
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
