/*
 * formatRoll uses this to list the kept dice highest value first, because b is compared against a.
 */
package dice.format;

import java.util.Comparator;

import app.expression.Dice;
import kotlin.comparisons.ComparisonsKt;

// Orders dice by descending value.
public final class DescriptionFormatter$DieValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((Dice) b).getValue(),
                ((Dice) a).getValue()
        );
    }
}
