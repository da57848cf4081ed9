/*
 * Invokes state.decimalPointAction() when it is non-null and does nothing otherwise.
 * CalculatorRenderer uses the same null test to decide whether the "." button shows its label.
 */
package calculator;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DotAction extends Lambda implements Function0 {

    final CalculatorState state;

    DotAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void run() {
        Function0<Unit> action = this.state.decimalPointAction();
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
