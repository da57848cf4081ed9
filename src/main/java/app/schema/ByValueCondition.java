/*
 * Matches element rows whose id column equals the captured value. The code uses that value as an
 * element id.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.EqualsKt;
import sql.Condition;

final class ByValueCondition extends Lambda<Condition> implements Function1<ElementTable, Condition> {

    final long value;

    ByValueCondition(long value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Condition invoke(ElementTable it) {
        return EqualsKt.eqNumber(it.getId(), value);
    }
}
