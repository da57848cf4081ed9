/*
 * The arguments are swapped in the length comparison, so "a/b" sorts before "a"; equal lengths
 * compare as equal.
 */
package categories;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders paths from longest to shortest.
public final class PathLengthDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((String)second).length(), ((String)first).length());
    }
}
