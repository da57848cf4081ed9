/*
 * Forwards each invoke to state.diceAction().invoke() and returns Unit. CalculatorRenderer
 * attaches it to the "XdY" button in the first keypad row.
 */
package calculator;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DiceAction extends Lambda implements Function0 {

    final CalculatorState state;

    DiceAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void run() {
        this.state.diceAction().invoke();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
