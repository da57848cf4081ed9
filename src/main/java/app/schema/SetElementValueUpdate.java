/*
 * Update setter that writes the captured value into a property row's base-roll column. The value
 * is a primitive long, so it is never null, and the caller supplies the row filter separately.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.UpdateBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetElementValueUpdate extends Lambda implements Function2 {

    final long value;

    SetElementValueUpdate(long value) {
        super(2);
        this.value = value;
    }

    public final void invoke(UpdateBuilder it, PropertyTable it2) {
        it.setLong(it2.getBaseRoll(), value);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((UpdateBuilder) o, (PropertyTable) o1);
        return Unit.INSTANCE;
    }
}
