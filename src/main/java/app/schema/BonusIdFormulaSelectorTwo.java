/*
 * Condition that selects the FeatureBonusTable row whose id equals the bonus id of a captured
 * Bonus.
 */
package app.schema;

import expression.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class BonusIdFormulaSelectorTwo extends Lambda<Condition> implements Function1<BonusMigrations.FeatureBonusTable, Condition> {

    final Bonus bonus;

    BonusIdFormulaSelectorTwo(Bonus bonus) {
        super(1);
        this.bonus = bonus;
    }

    @Override
    public final Condition invoke(BonusMigrations.FeatureBonusTable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The bonus id is read from the Bonus each time the condition is built, not when the
        // selector is created.
        return EqualsKt.eqNumber(it.getId(), this.bonus.getBonusId());
    }
}
