/*
 * Update setter that writes the captured value into a sheet row's created-timestamp column. Its
 * effect is identical to SetSheetValueUpdate.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import sql.builder.UpdateBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetRowValueUpdate extends Lambda implements Function2 {

    final long value;

    SetRowValueUpdate(long value) {
        super(2);
        this.value = value;
    }

    public final void invoke(UpdateBuilder it, SheetTable it2) {
        it.setLong(it2.getCreatedTimestamp(), value);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((UpdateBuilder) o, (SheetTable) o1);
        return Unit.INSTANCE;
    }
}
