/*
 * Join condition over FeatureBonusTable, FormulaTable and PropertyTable that links a bonus to the
 * property whose id equals the bonus's bonus id. The formula table appears in the signature but
 * plays no part in the condition.
 */
package app.schema;

import sql.Condition;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class BonusFormulaTripleSelector extends Lambda<Condition> implements Function3<BonusMigrations.FeatureBonusTable, BonusMigrations.FormulaTable, PropertyTable, Condition> {

    public static final BonusFormulaTripleSelector INSTANCE = new BonusFormulaTripleSelector();

    BonusFormulaTripleSelector() {
        super(3);
    }

    @Override
    public final Condition invoke(BonusMigrations.FeatureBonusTable b, BonusMigrations.FormulaTable dsl, PropertyTable p) {
        Intrinsics.checkNotNullParameter(b, "b");
        // The middle argument is still null-checked although the condition never uses it, so
        // callers must pass a non-null FormulaTable.
        Intrinsics.checkNotNullParameter(dsl, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(p, "p");
        return EqualsKt.eq(b.getBonusId(), p.getId());
    }
}
