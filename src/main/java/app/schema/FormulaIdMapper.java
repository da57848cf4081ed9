/*
 * Reads the id column of a PropertyTable row and boxes it as a Long, for selects that need only
 * property ids.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sql.read.ReadScope;

final class FormulaIdMapper extends Lambda<Long> implements Function2<ReadScope, PropertyTable, Long> {

    public static final FormulaIdMapper INSTANCE = new FormulaIdMapper();

    FormulaIdMapper() {
        super(2);
    }

    @Override
    public final Long invoke(ReadScope $this$into, PropertyTable it) {
        Intrinsics.checkNotNullParameter($this$into, "$this$into");
        Intrinsics.checkNotNullParameter(it, "it");
        // Long.valueOf always returns a non-null Long, so the mapped result is never null.
        return Long.valueOf($this$into.readId(it.getId()));
    }
}
