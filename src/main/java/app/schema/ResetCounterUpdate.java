/*
 * Update setter that writes 1 into an element's primary-as-header column. ResetCountersMigration
 * applies it to each element id returned by the counter join.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.UpdateBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ResetCounterUpdate extends Lambda implements Function2 {

    public static final ResetCounterUpdate INSTANCE = new ResetCounterUpdate();

    ResetCounterUpdate() {
        super(2);
    }

    /**
     * The constant is the only value written. Which rows are affected depends entirely on the
     * condition passed with it.
     */
    public final void invoke(UpdateBuilder it, ElementTable it2) {
        it.setLong(it2.primaryAsHeaderColumn(), 1L);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((UpdateBuilder) o, (ElementTable) o1);
        return Unit.INSTANCE;
    }
}
