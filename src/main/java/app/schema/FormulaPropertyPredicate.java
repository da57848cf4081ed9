/*
 * Filter for the property and formula join that keeps only properties with a non-null counter
 * value.
 */
package app.schema;

import sql.Condition;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.IsNotNullKt;

final class FormulaPropertyPredicate extends Lambda<Condition> implements Function2<PropertyTable, BonusMigrations.FormulaTable, Condition> {

    public static final FormulaPropertyPredicate INSTANCE = new FormulaPropertyPredicate();

    FormulaPropertyPredicate() {
        super(2);
    }

    @Override
    public final Condition invoke(PropertyTable p, BonusMigrations.FormulaTable f) {
        Intrinsics.checkNotNullParameter(p, "p");
        Intrinsics.checkNotNullParameter(f, "f");
        // The formula table argument is checked but not used. This filter is what lets
        // FormulaEntityMapper require a counter value without failing.
        return IsNotNullKt.isNotNull(p.getCounterValue());
    }
}
