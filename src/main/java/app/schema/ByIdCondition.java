/*
 * Matches formula-table rows whose id column equals the captured id. The id is a primitive long,
 * so this filter never compares against null.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.EqualsKt;
import sql.Condition;

final class ByIdCondition extends Lambda<Condition> implements Function1<BonusMigrations.FormulaTable, Condition> {

    final long id;

    ByIdCondition(long id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Condition invoke(BonusMigrations.FormulaTable it) {
        return EqualsKt.eqNumber(it.getId(), id);
    }
}
