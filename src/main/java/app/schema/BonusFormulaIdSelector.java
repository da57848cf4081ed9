/*
 * Builds a query condition that matches a BonusValueTable row whose id equals the formula id
 * captured when the instance is built.
 */
package app.schema;

import expression.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class BonusFormulaIdSelector extends Lambda<Condition> implements Function1<BonusValueTable, Condition> {

    final long formulaId;

    BonusFormulaIdSelector(long formulaId) {
        super(1);
        this.formulaId = formulaId;
    }

    @Override
    public final Condition invoke(BonusValueTable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The column is compared with a stored number, so each instance selects rows for one fixed
        // id only.
        return EqualsKt.eqNumber(it.getId(), this.formulaId);
    }
}
