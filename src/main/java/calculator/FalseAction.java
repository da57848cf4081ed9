/*
 * Sends state.onInput() a Part.Value wrapping BooleanResult(false), built with the same trailing
 * arguments the digit buttons use for NumberResult. CalculatorRenderer attaches it to the "false"
 * button in the logic row.
 */
package calculator;

import kotlin.jvm.internal.Lambda;

import app.expression.CalculationResult;
import app.expression.CalculatorFormula;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class FalseAction extends Lambda implements Function0 {

    final CalculatorState state;

    FalseAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void run() {
        this.state.onInput().invoke(new CalculatorFormula.Part.Value(new CalculationResult.BooleanResult(false), null, null, false, null, 30, null));
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
