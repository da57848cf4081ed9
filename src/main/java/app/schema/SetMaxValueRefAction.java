/*
 * Update action that links PropertyTable rows to a max-value property: it sets the max value
 * reference to a captured id and sets the has-max-value flag to 1.
 */
package app.schema;

import sql.builder.UpdateBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetMaxValueRefAction extends Lambda implements Function2 {

    final long maxValuePropertyId;

    SetMaxValueRefAction(long maxValuePropertyId) {
        super(2);
        this.maxValuePropertyId = maxValuePropertyId;
    }

    public final void update(UpdateBuilder $this$update, PropertyTable it) {
        Intrinsics.checkNotNullParameter($this$update, "$this$update");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both columns are written in the same update, so a row's flag and reference change
        // together.
        $this$update.setNullableLong(it.getMaxValueRef(), this.maxValuePropertyId);
        $this$update.setNullableLong(it.getHasMaxValue(), 1L);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        update((UpdateBuilder) p1, (PropertyTable) p2);
        return Unit.INSTANCE;
    }
}
