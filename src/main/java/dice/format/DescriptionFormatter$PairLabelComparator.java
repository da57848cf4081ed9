/*
 * Sorts formatInfo's bonus entries by their String name; compareValues puts a null name first.
 */
package dice.format;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class DescriptionFormatter$PairLabelComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((String) ((Pair) a).getFirst(), (String) ((Pair) b).getFirst());
    }
}
