/*
 * Sends state.onInput() a Part.Operator wrapping Operator.DROP_HIGHEST on each invoke.
 * CalculatorRenderer attaches it to the "drop highest X" text, which is built only while the
 * secondary block is expanded.
 */
package calculator;

import kotlin.jvm.internal.Lambda;

import app.expression.CalculatorFormula;
import app.expression.Operator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DropHighestAction extends Lambda implements Function0 {

    final CalculatorState state;

    DropHighestAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void run() {
        this.state.onInput().invoke(new CalculatorFormula.Part.Operator(Operator.DROP_HIGHEST));
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
