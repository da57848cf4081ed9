/*
 * Condition that selects the FormulaTable rows whose element reference equals a captured counter's
 * id, that is, the formulas attached to that counter property.
 */
package app.schema;

import sql.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class FormulaElementSelector extends Lambda<Condition> implements Function1<BonusMigrations.FormulaTable, Condition> {

    final CounterTmp counter;

    FormulaElementSelector(CounterTmp counter) {
        super(1);
        this.counter = counter;
    }

    @Override
    public final Condition invoke(BonusMigrations.FormulaTable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This can match several rows if more than one formula refers to the counter, and an
        // update using it then changes each of them.
        return EqualsKt.eqNumber(it.getElementRef(), this.counter.getId());
    }
}
