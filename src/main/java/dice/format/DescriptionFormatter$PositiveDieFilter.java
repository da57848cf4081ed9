/*
 * formatRoll applies this filter before sorting the dice. A die is kept only when its index is
 * nonzero and its value is positive, so index 0, or a value of 0 or less, drops it from the roll
 * text.
 */
package dice.format;

import app.expression.Dice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DescriptionFormatter$PositiveDieFilter extends Lambda<Boolean> implements Function1<Dice, Boolean> {
    public static final DescriptionFormatter$PositiveDieFilter instance = new DescriptionFormatter$PositiveDieFilter();

    DescriptionFormatter$PositiveDieFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Dice dies) {
        Intrinsics.checkNotNullParameter(dies, "<name for destructuring parameter 0>");
        int dieId = dies.getIndex();
        int value = dies.getValue();
        return dieId != 0 && value > 0;
    }
}
