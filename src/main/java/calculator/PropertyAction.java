/*
 * Forwards each invoke to state.propertyAction().invoke() and returns Unit. CalculatorRenderer
 * attaches it to the "{Property}" button, which has weight 2.0 in the first keypad row.
 */
package calculator;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PropertyAction extends Lambda implements Function0 {

    final CalculatorState state;

    PropertyAction(CalculatorState state) {
        super(0);
        this.state = state;
    }

    public final void run() {
        this.state.propertyAction().invoke();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
