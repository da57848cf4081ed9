/*
 * Condition that selects the PropertyTable row whose id equals a bonus id fixed when the instance
 * is built.
 */
package app.schema;

import sql.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.condition.EqualsKt;

final class BonusIdFormulaSelector extends Lambda<Condition> implements Function1<PropertyTable, Condition> {

    final long bonusId;

    BonusIdFormulaSelector(long bonusId) {
        super(1);
        this.bonusId = bonusId;
    }

    @Override
    public final Condition invoke(PropertyTable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The id column is compared with a constant number, not joined against another column as
        // the pair and triple selectors do.
        return EqualsKt.eqNumber(it.getId(), this.bonusId);
    }
}
