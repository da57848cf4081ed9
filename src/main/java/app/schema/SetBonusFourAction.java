/*
 * Update action that writes 4 into the click strategy column of each ElementTable row that the
 * update selects.
 */
package app.schema;

import sql.builder.UpdateBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetBonusFourAction extends Lambda implements Function2 {

    public static final SetBonusFourAction INSTANCE = new SetBonusFourAction();

    SetBonusFourAction() {
        super(2);
    }

    public final void update(UpdateBuilder $this$update, ElementTable it) {
        Intrinsics.checkNotNullParameter($this$update, "$this$update");
        Intrinsics.checkNotNullParameter(it, "it");
        // The value is a fixed constant. Which rows change depends entirely on the condition
        // passed to the update along with this action.
        $this$update.setNullableLong(it.clickStrategyColumn(), 4L);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        update((UpdateBuilder) p1, (ElementTable) p2);
        return Unit.INSTANCE;
    }
}
