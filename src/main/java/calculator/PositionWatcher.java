package calculator;

import fc.l_2;

import gc.s_2;

import java.util.List;

import text.m_2;

import app.coroutines2.i0_2;

import ub.t_2;

/**
 * Turns a text offset into a cursor index and reports it through onCursorMoved.
 */
final class PositionWatcher extends s_2 implements l_2 {

    final n1.d_2 formula;
    final CalculatorState state;

    PositionWatcher(n1.d_2 formula, CalculatorState state) {
        super(1);
        this.formula = formula;
        this.state = state;
    }

    @Override
    public Object J(Object object) {
        invoke(((Number) object).intValue());
        return i0_2.a;
    }

    public final void invoke(int offset) {
        // Takes the "position" ranges from one character before offset to one after.
        List positions = t_2.s0(this.formula.f("position", offset - 1, offset + 1), new PositionComparator<>());
        if (positions.isEmpty()) {
            positions = null;
        }
        if (positions != null) {
            n1.d_2.b_2<String> currentPosition = (n1.d_2.b_2<String>) t_2.T(positions);
            if (currentPosition != null) {
                CalculatorState currentState = this.state;
                Integer index = m_2.h((String) currentPosition.e());
                // A tag for which m_2.h returns null reports nothing.
                if (index != null) {
                    // Offset 0 on a range starting at 0 gives the tag itself; every other case
                    // gives tag + 1. Example: tag "0" gives 0 at offset 0 and 1 elsewhere.
                    int shift = (offset != 0 || currentPosition.f() != 0) ? 1 : 0;
                    currentState.onCursorMoved().J(index + shift);
                }
            }
        }
    }
}
