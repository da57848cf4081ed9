package calculator;

import gc.s_2;

import app.expression.CalculationResult;
import app.expression.CalculatorFormula;

import app.coroutines2.i0_2;

/**
 * Inserts a BooleanResult(false) value part through onInput, the same way digit keys insert
 * NumberResult values.
 */
final class FalseAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    FalseAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        this.state.onInput().J(new CalculatorFormula.Part.Value(new CalculationResult.BooleanResult(false), null, null, false, null, 30, null));
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
