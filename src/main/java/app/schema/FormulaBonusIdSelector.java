/*
 * Condition that selects the FormulaTable row whose id equals the formula id of a captured Bonus.
 */
package app.schema;

import expression.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class FormulaBonusIdSelector extends Lambda<Condition> implements Function1<BonusMigrations.FormulaTable, Condition> {

    final Bonus bonus;

    FormulaBonusIdSelector(Bonus bonus) {
        super(1);
        this.bonus = bonus;
    }

    @Override
    public final Condition invoke(BonusMigrations.FormulaTable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The formula id is read from the Bonus when the condition is built, not when the selector
        // is created.
        return EqualsKt.eqNumber(it.getId(), this.bonus.getFormulaId());
    }
}
