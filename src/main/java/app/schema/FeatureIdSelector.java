/*
 * Row mapper that reads a property row's id column through readId and returns it boxed.
 */
package app.schema;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sql.read.ReadScope;

final class FeatureIdSelector extends Lambda<Long> implements Function2<ReadScope, PropertyTable, Long> {

    public static final FeatureIdSelector INSTANCE = new FeatureIdSelector();

    FeatureIdSelector() {
        super(2);
    }

    @Override
    public final Long invoke(ReadScope scope, PropertyTable it) {
        return scope.readId(it.getId());
    }
}
