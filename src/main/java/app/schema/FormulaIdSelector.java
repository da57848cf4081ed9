/*
 * Condition that selects the PropertyTable row whose id equals a formula id fixed at construction.
 */
package app.schema;

import sql.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class FormulaIdSelector extends Lambda<Condition> implements Function1<PropertyTable, Condition> {

    final long formulaId;

    FormulaIdSelector(long formulaId) {
        super(1);
        this.formulaId = formulaId;
    }

    @Override
    public final Condition invoke(PropertyTable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The id is compared as a number against the same column that BonusIdFormulaSelector uses.
        return EqualsKt.eqNumber(it.getId(), this.formulaId);
    }
}
