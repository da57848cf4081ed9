/*
 * Shared condition that matches sheet rows whose created-timestamp column is NULL. It captures
 * nothing, so one instance is reused.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sql.condition.IsNullKt;
import sql.Condition;

final class ToSheetIdCondition extends Lambda<Condition> implements Function1<SheetTable, Condition> {

    public static final ToSheetIdCondition INSTANCE = new ToSheetIdCondition();

    ToSheetIdCondition() {
        super(1);
    }

    @Override
    public final Condition invoke(SheetTable it) {
        return IsNullKt.isNull(it.getCreatedTimestamp());
    }
}
