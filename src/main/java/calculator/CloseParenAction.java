/*
 * Sends CalculatorFormula.Part.CloseBracket.INSTANCE to state.onInput() on each invoke and returns
 * Unit. CalculatorRenderer uses it as the ")" button's onClick, next to OpenParenAction.
 */
package calculator;

import kotlin.jvm.internal.Lambda;

import app.expression.CalculatorFormula;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class CloseParenAction extends Lambda implements Function0 {

    final CalculatorState state;

    CloseParenAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void run() {
        this.state.onInput().invoke(CalculatorFormula.Part.CloseBracket.INSTANCE);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
