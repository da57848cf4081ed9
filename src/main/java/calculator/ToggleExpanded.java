package calculator;

import b0.u0_2;

import gc.s_2;

import app.coroutines2.i0_2;

/**
 * Flips the expanded flag. The extra rows, the toggle label and the arrow all follow it.
 */
final class ToggleExpanded extends s_2 implements fc.a_2 {

    final u0_2<Boolean> expanded;

    ToggleExpanded(u0_2<Boolean> expanded) {
        super(0);
        this.expanded = expanded;
    }

    public final void invoke() {
        u0_2<Boolean> flag = this.expanded;
        flag.setValue(!flag.getValue().booleanValue());
    }

    @Override
    public Object z() {
        invoke();
        return i0_2.a;
    }
}
