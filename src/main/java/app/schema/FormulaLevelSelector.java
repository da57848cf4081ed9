/*
 * Condition that selects ElementTable rows whose click strategy column holds the value 5.
 */
package app.schema;

import sql.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class FormulaLevelSelector extends Lambda<Condition> implements Function1<ElementTable, Condition> {

    public static final FormulaLevelSelector INSTANCE = new FormulaLevelSelector();

    FormulaLevelSelector() {
        super(1);
    }

    @Override
    public final Condition invoke(ElementTable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The compared value is a fixed constant, and the stateless selector is shared through its
        // single INSTANCE.
        return EqualsKt.eqNumber(it.clickStrategyColumn(), 5);
    }
}
