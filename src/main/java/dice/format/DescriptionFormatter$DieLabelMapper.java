/*
 * Maps a die to the (sign, label) pair that formatRoll writes as a term. The first component is
 * true only for a positive count, so a count of 0 is written with a minus. The label comes from
 * describeDie with absolute set, so a count of -2 on a d6 gives false and a label starting with
 * 2d6.
 */
package dice.format;

import app.expression.Dice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.TuplesKt;

final class DescriptionFormatter$DieLabelMapper extends Lambda<Pair<? extends Boolean, ? extends CharSequence>> implements Function1<Dice, Pair<? extends Boolean, ? extends CharSequence>> {
    public static final DescriptionFormatter$DieLabelMapper instance = new DescriptionFormatter$DieLabelMapper();

    DescriptionFormatter$DieLabelMapper() {
        super(1);
    }

    @Override
    public final Pair<Boolean, CharSequence> invoke(Dice die) {
        Intrinsics.checkNotNullParameter(die, "die");
        return TuplesKt.to((die.getCount() > 0 ? 1 : (die.getCount() == 0 ? 0 : -1)) > 0, DescriptionFormatter.access$describeDie(DescriptionFormatter.instance, die, true));
    }

}
