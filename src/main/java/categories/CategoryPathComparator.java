/*
 * Orders Category nodes lexicographically by full path string; categorize sorts each node's
 * children with it.
 */
package categories;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CategoryPathComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Category)first).getPath(), ((Category)second).getPath());
    }
}
