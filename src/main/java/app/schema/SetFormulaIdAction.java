/*
 * Update action that writes a captured bonus type id into the bonus type id column of
 * BonusValueTable rows.
 */
package app.schema;

import builder.UpdateBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetFormulaIdAction extends Lambda implements Function2 {

    final long bonusTypeId;

    SetFormulaIdAction(long bonusTypeId) {
        super(2);
        this.bonusTypeId = bonusTypeId;
    }

    public final void update(UpdateBuilder $this$update, BonusValueTable it) {
        Intrinsics.checkNotNullParameter($this$update, "$this$update");
        Intrinsics.checkNotNullParameter(it, "it");
        // The primitive long is boxed for the nullable setter, so this action always writes a
        // value and never clears the column.
        $this$update.setNullableLong(it.bonusTypeIdColumn(), this.bonusTypeId);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        update((UpdateBuilder) p1, (BonusValueTable) p2);
        return Unit.INSTANCE;
    }
}
