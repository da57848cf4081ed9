/*
 * Orders two n1.d_2.b_2 values by wb.a_2.a applied to their f() values; PositionWatcher passes it
 * along with its range list.
 */
package calculator;

import java.util.Comparator;

public final class PositionComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return wb.a_2.a(((n1.d_2.b_2) first).f(), ((n1.d_2.b_2) second).f());
    }
}
