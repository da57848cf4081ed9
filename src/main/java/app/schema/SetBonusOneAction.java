/*
 * Update action that sets the prefer-calculator column of PropertyTable rows to 1.
 */
package app.schema;

import sql.builder.UpdateBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetBonusOneAction extends Lambda implements Function2 {

    public static final SetBonusOneAction INSTANCE = new SetBonusOneAction();

    SetBonusOneAction() {
        super(2);
    }

    public final void update(UpdateBuilder $this$update, PropertyTable it) {
        Intrinsics.checkNotNullParameter($this$update, "$this$update");
        Intrinsics.checkNotNullParameter(it, "it");
        // The action is stateless and shared through INSTANCE, so which rows change depends on the
        // condition passed with it.
        $this$update.setNullableLong(it.getPreferCalculator(), 1L);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        update((UpdateBuilder) p1, (PropertyTable) p2);
        return Unit.INSTANCE;
    }
}
