/*
 * Takes an int offset and turns it into an onCursorMoved call. It collects the "position" ranges
 * from offset - 1 to offset + 1, orders them with PositionComparator through CollectionsKt.s0, and
 * uses the range CollectionsKt.T returns. An empty list, a null pick or a null StringsKt.h result
 * reports nothing.
 */
package calculator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

final class PositionWatcher extends Lambda implements Function1 {

    final n1.d_2 formula;
    final CalculatorState state;

    PositionWatcher(n1.d_2 formula, CalculatorState state) {
        super(1);
        this.formula = formula;
        this.state = state;
    }

    @Override
    public Object invoke(Object object) {
        invoke(((Number) object).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int offset) {
        List positions = CollectionsKt.s0(this.formula.f("position", offset - 1, offset + 1), new PositionComparator<>());
        if (positions.isEmpty()) {
            positions = null;
        }
        if (positions != null) {
            n1.d_2.b_2<String> currentPosition = (n1.d_2.b_2<String>) CollectionsKt.T(positions);
            if (currentPosition != null) {
                CalculatorState currentState = this.state;
                Integer index = StringsKt.h((String) currentPosition.e());
                // A tag for which StringsKt.h returns null reports nothing.
                if (index != null) {
                    // shift is 0 only when both offset and the range's f() are 0. Example: offset
                    // 0 on a range with f() 0 tagged "0" reports 0, and offset 5 on a range tagged
                    // "3" reports 4.
                    int shift = (offset != 0 || currentPosition.f() != 0) ? 1 : 0;
                    currentState.onCursorMoved().J(index + shift);
                }
            }
        }
    }
}
