/*
 * Builds a condition that matches property rows whose id equals the captured counter's id.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.EqualsKt;
import sql.Condition;

final class ByCounterIdCondition extends Lambda<Condition> implements Function1<PropertyTable, Condition> {

    final CounterTmp counter;

    ByCounterIdCondition(CounterTmp counter) {
        super(1);
        this.counter = counter;
    }

    @Override
    public final Condition invoke(PropertyTable it) {
        // The counter's id is read each time the condition is built, not when this object is
        // constructed.
        return EqualsKt.eqNumber(it.getId(), counter.getId());
    }
}
