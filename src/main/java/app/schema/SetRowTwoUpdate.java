/*
 * Update setter that writes the constant 2 into an element's click-strategy column. It captures
 * nothing, so one instance serves all callers.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.UpdateBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetRowTwoUpdate extends Lambda implements Function2 {

    public static final SetRowTwoUpdate INSTANCE = new SetRowTwoUpdate();

    SetRowTwoUpdate() {
        super(2);
    }

    public final void invoke(UpdateBuilder it, ElementTable it2) {
        it.setLong(it2.clickStrategyColumn(), 2L);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((UpdateBuilder) o, (ElementTable) o1);
        return Unit.INSTANCE;
    }
}
