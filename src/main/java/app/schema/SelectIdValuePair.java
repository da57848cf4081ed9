/*
 * Row mapper that pairs an element's id with its click-strategy value.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sql.read.ReadScope;
import kotlin.Pair;
import kotlin.TuplesKt;

final class SelectIdValuePair extends Lambda<Pair<? extends Long, ? extends Long>>
        implements Function2<ReadScope, ElementTable, Pair<? extends Long, ? extends Long>> {

    public static final SelectIdValuePair INSTANCE = new SelectIdValuePair();

    SelectIdValuePair() {
        super(2);
    }

    @Override
    public final Pair<Long, Long> invoke(ReadScope scope, ElementTable it) {
        // The id is read as required, while the click strategy is read as nullable. When that
        // column is NULL, the pair's second item is null.
        return TuplesKt.to(scope.readId(it.getId()), scope.readLongOrNull(it.clickStrategyColumn()));
    }
}
