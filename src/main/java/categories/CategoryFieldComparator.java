/*
 * Orders items by the Comparable value the field function returns, nulls first as compareValues
 * ranks them; categorize sorts the root's items with it.
 */
package categories;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class CategoryFieldComparator<T> implements Comparator {
    final Function1 field;

    public CategoryFieldComparator(Function1 field) {
        this.field = field;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Comparable)this.field.invoke(first), (Comparable)this.field.invoke(second));
    }
}
