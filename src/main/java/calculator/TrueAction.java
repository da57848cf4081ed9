package calculator;

import gc.s_2;

import app.expression.CalculationResult;
import app.expression.CalculatorFormula;

import app.coroutines2.i0_2;

/**
 * Inserts a BooleanResult(true) value part through onInput, the same way digit keys insert
 * NumberResult values.
 */
final class TrueAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    TrueAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        this.state.onInput().J(new CalculatorFormula.Part.Value(new CalculationResult.BooleanResult(true), null, null, false, null, 30, null));
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
