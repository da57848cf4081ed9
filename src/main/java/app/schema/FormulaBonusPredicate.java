/*
 * Join condition that pairs a PropertyTable row with each FormulaTable row whose element reference
 * holds that property's id.
 */
package app.schema;

import sql.Condition;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class FormulaBonusPredicate extends Lambda<Condition> implements Function2<PropertyTable, BonusMigrations.FormulaTable, Condition> {

    public static final FormulaBonusPredicate INSTANCE = new FormulaBonusPredicate();

    FormulaBonusPredicate() {
        super(2);
    }

    @Override
    public final Condition invoke(PropertyTable p, BonusMigrations.FormulaTable f) {
        Intrinsics.checkNotNullParameter(p, "p");
        Intrinsics.checkNotNullParameter(f, "f");
        // FeatureBonusMigration uses this as its join predicate, so each selected counter row
        // carries one of its own formulas.
        return EqualsKt.eq(f.getElementRef(), p.getId());
    }
}
