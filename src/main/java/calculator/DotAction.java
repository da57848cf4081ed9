package calculator;

import gc.s_2;

import app.coroutines2.i0_2;

final class DotAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    DotAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        fc.a_2<i0_2> action = this.state.decimalPointAction();
        // decimalPointAction may be null. In that case the "." label is hidden and a tap does
        // nothing.
        if (action != null) {
            action.z();
        }
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
