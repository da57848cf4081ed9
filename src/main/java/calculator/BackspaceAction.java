/*
 * Forwards each invoke to state.backspaceAction().invoke() and returns Unit. CalculatorRenderer
 * builds one on every pass as the onClick of the icon box in the first keypad row.
 */
package calculator;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class BackspaceAction extends Lambda implements Function0 {

    final CalculatorState state;

    BackspaceAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void run() {
        this.state.backspaceAction().invoke();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
