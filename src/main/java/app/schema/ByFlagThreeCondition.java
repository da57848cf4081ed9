/*
 * Matches element rows whose click-strategy column equals 3.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.EqualsKt;
import sql.Condition;

final class ByFlagThreeCondition extends Lambda<Condition> implements Function1<ElementTable, Condition> {

    /**
     * The condition captures nothing, so every caller can share this one instance.
     */
    public static final ByFlagThreeCondition INSTANCE = new ByFlagThreeCondition();

    ByFlagThreeCondition() {
        super(1);
    }

    @Override
    public final Condition invoke(ElementTable it) {
        return EqualsKt.eqNumber(it.clickStrategyColumn(), 3);
    }
}
