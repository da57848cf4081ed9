/*
 * Maps a part to its symbol text. toFormulaString passes it to joinToString, so each part is
 * written by its own getSymbolParts.
 */
package app.expression;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PartTextMapper extends Lambda<CharSequence> implements Function1<CalculatorFormula.Part, CharSequence> {
    public static final PartTextMapper INSTANCE = new PartTextMapper();

    PartTextMapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(CalculatorFormula.Part it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getSymbolParts();
    }
}
