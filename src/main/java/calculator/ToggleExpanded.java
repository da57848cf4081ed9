/*
 * Each invoke flips the Boolean in expanded from false to true or back. CalculatorRenderer reads
 * that flag to decide whether the secondary rows are built and which label and icon the toggle row
 * shows.
 */
package calculator;

import b0.u0_2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ToggleExpanded extends Lambda implements Function0 {

    final u0_2<Boolean> expanded;

    ToggleExpanded(u0_2<Boolean> expanded) {
        super(0);
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        u0_2<Boolean> flag = this.expanded;
        flag.setValue(!flag.getValue().booleanValue());
        return Unit.INSTANCE;
    }
}
