/*
 * Matches property rows whose id equals the captured boxed id. InsertBonusFromRows builds it only
 * after checking that the id is non-null.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.EqualsKt;
import sql.Condition;

final class SetIdCondition extends Lambda<Condition> implements Function1<PropertyTable, Condition> {

    final Long id;

    SetIdCondition(Long id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Condition invoke(PropertyTable it) {
        return EqualsKt.eqNumber(it.getId(), id);
    }
}
