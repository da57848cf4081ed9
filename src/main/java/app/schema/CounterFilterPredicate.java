/*
 * Join filter for the counter reset migration.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sql.condition.EqualsKt;
import sql.condition.IsNotNullKt;
import sql.condition.OrKt;
import sql.Condition;

final class CounterFilterPredicate extends Lambda<Condition> implements Function2<ElementTable, PropertyTable, Condition> {

    public static final CounterFilterPredicate INSTANCE = new CounterFilterPredicate();

    CounterFilterPredicate() {
        super(2);
    }

    @Override
    public final Condition invoke(ElementTable e, PropertyTable p) {
        // Keeps element/property pairs where the property either has a non-null counter maximum or
        // has its allow-increment column set to 1. Meeting either condition is enough.
        return OrKt.or(IsNotNullKt.isNotNull(p.getCounterMax()), EqualsKt.eqNumber(p.getCounterAllowIncrement(), 1));
    }
}
