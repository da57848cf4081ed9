/*
 * Matches element rows by id. ResetCountersMigration builds one of these for each counter element
 * id it updates.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.EqualsKt;
import sql.Condition;

final class CounterByValueFilter extends Lambda<Condition> implements Function1<ElementTable, Condition> {

    final long id;

    CounterByValueFilter(long id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Condition invoke(ElementTable it) {
        return EqualsKt.eqNumber(it.getId(), id);
    }
}
