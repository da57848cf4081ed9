package calculator;

import gc.s_2;

import app.expression.CalculatorFormula;

import app.coroutines2.i0_2;

/**
 * Inserts the shared CloseBracket part through onInput; the ")" key takes half a column.
 */
final class CloseParenAction extends s_2 implements fc.a_2 {

    final CalculatorState state;

    CloseParenAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void invoke() {
        this.state.onInput().J(CalculatorFormula.Part.CloseBracket.INSTANCE);
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
