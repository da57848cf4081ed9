package calculator;

import gc.s_2;

import app.expression.CalculatorFormula;
import app.expression.Operator;

import app.coroutines2.i0_2;

/**
 * Sends a DROP_LOWEST operator part through the state's onInput when the "drop lowest X" key is
 * tapped.
 */
final class DropLowestAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    DropLowestAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        this.state.onInput().J(new CalculatorFormula.Part.Operator(Operator.DROP_LOWEST));
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
