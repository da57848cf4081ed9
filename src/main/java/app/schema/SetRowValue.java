/*
 * Update setter that writes the captured value into an element row's click-strategy column. It is
 * the parameterised form of SetRowTwoUpdate, which always writes 2.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.UpdateBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetRowValue extends Lambda implements Function2 {

    final long value;

    SetRowValue(long value) {
        super(2);
        this.value = value;
    }

    public final void invoke(UpdateBuilder it, ElementTable it2) {
        it.setLong(it2.clickStrategyColumn(), value);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((UpdateBuilder) o, (ElementTable) o1);
        return Unit.INSTANCE;
    }
}
