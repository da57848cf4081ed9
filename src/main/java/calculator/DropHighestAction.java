package calculator;

import gc.s_2;

import app.expression.CalculatorFormula;
import app.expression.Operator;

import app.coroutines2.i0_2;

/**
 * Sends a DROP_HIGHEST operator part through the state's onInput when the "drop highest X" key is
 * tapped.
 */
final class DropHighestAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    DropHighestAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        this.state.onInput().J(new CalculatorFormula.Part.Operator(Operator.DROP_HIGHEST));
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
