/*
 * Update action that writes a captured int into the order key column of PropertiesRepository rows.
 */
package app.schema;

import builder.UpdateBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetBonusIntAction extends Lambda implements Function2 {

    final int value;

    SetBonusIntAction(int value) {
        super(2);
        this.value = value;
    }

    public final void update(UpdateBuilder $this$update, PropertiesRepository it) {
        Intrinsics.checkNotNullParameter($this$update, "$this$update");
        Intrinsics.checkNotNullParameter(it, "it");
        // The non-null int setter is used, so each affected row receives a number and never NULL.
        $this$update.setInt(it.orderKeyColumn(), this.value);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        update((UpdateBuilder) p1, (PropertiesRepository) p2);
        return Unit.INSTANCE;
    }
}
