/*
 * Join condition for a two-table query that pairs a FeatureBonusTable row with the FormulaTable
 * row whose property reference equals the bonus id. It holds no state, so one shared INSTANCE
 * serves every query.
 */
package app.schema;

import sql.Condition;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class BonusFormulaPairSelector extends Lambda<Condition> implements Function2<BonusMigrations.FeatureBonusTable, BonusMigrations.FormulaTable, Condition> {

    public static final BonusFormulaPairSelector INSTANCE = new BonusFormulaPairSelector();

    BonusFormulaPairSelector() {
        super(2);
    }

    @Override
    public final Condition invoke(BonusMigrations.FeatureBonusTable b, BonusMigrations.FormulaTable f) {
        Intrinsics.checkNotNullParameter(b, "b");
        Intrinsics.checkNotNullParameter(f, "f");
        return EqualsKt.eq(b.getId(), f.getPropertyRef());
    }
}
