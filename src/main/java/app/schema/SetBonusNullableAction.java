/*
 * Update action that sets the value_prop column of FeatureBonusTable rows to a captured Long.
 */
package app.schema;

import sql.builder.UpdateBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetBonusNullableAction extends Lambda implements Function2 {

    final Long value;

    SetBonusNullableAction(Long value) {
        super(2);
        this.value = value;
    }

    public final void update(UpdateBuilder $this$update, BonusMigrations.FeatureBonusTable it) {
        Intrinsics.checkNotNullParameter($this$update, "$this$update");
        Intrinsics.checkNotNullParameter(it, "it");
        // The value is a boxed Long passed to the nullable setter, so the same action can either
        // set a property id or clear the column.
        $this$update.setNullableLong(it.getValueProp(), this.value);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        update((UpdateBuilder) p1, (BonusMigrations.FeatureBonusTable) p2);
        return Unit.INSTANCE;
    }
}
