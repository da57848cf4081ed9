/*
 * Wraps a Function0 so that invoking this object calls it and returns Unit. CalculatorRenderer
 * builds one around state.topBarAction().
 */
package calculator;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RunAction extends Lambda implements Function0 {
    final Function0<Unit> action;

    RunAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    public final void run() {
        this.action.invoke();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
