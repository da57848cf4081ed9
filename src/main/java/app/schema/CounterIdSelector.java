/*
 * Row mapper for the counter join that returns the element side's id. ResetCountersMigration
 * iterates these ids and issues one update per id.
 */
package app.schema;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import sql.read.ReadScope;

final class CounterIdSelector extends Lambda<Long> implements Function3<ReadScope, ElementTable, PropertyTable, Long> {

    public static final CounterIdSelector INSTANCE = new CounterIdSelector();

    CounterIdSelector() {
        super(3);
    }

    @Override
    public final Long invoke(ReadScope scope, ElementTable e, PropertyTable p) {
        return scope.readId(e.getId());
    }
}
