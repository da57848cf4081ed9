/*
 * Condition that selects the PropertiesRepository row whose id equals a bonus id fixed at
 * construction.
 */
package app.schema;

import expression.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class BonusIdSelector extends Lambda<Condition> implements Function1<PropertiesRepository, Condition> {

    final long bonusId;

    BonusIdSelector(long bonusId) {
        super(1);
        this.bonusId = bonusId;
    }

    @Override
    public final Condition invoke(PropertiesRepository it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Each instance serves one id, so a condition for another id needs a new instance.
        return EqualsKt.eqNumber(it.getId(), this.bonusId);
    }
}
