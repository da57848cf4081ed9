/*
 * Update action that writes a captured string into the uid column of PropertyTable rows.
 */
package app.schema;

import sql.builder.UpdateBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetFormulaNameAction extends Lambda implements Function2 {

    final String name;

    SetFormulaNameAction(String name) {
        super(2);
        this.name = name;
    }

    public final void update(UpdateBuilder $this$update, PropertyTable it) {
        Intrinsics.checkNotNullParameter($this$update, "$this$update");
        Intrinsics.checkNotNullParameter(it, "it");
        // The value goes through the non-null text setter into the uid column exactly as the
        // caller passed it.
        $this$update.setText(it.getUid(), this.name);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        update((UpdateBuilder) p1, (PropertyTable) p2);
        return Unit.INSTANCE;
    }
}
