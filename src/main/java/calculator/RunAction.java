package calculator;

import gc.s_2;

import app.coroutines2.i0_2;

/**
 * Wraps the top-bar action so that the cached click handler runs it without arguments.
 */
final class RunAction extends s_2 implements fc.a_2 {
    final fc.a_2<i0_2> action;

    RunAction(fc.a_2<i0_2> action) {
        super(0);
        this.action = action;
    }

    public final void invoke() {
        this.action.z();
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
