/*
 * Migration that first indexes the element primary-as-header column and the property order key. It
 * then joins elements to properties and keeps pairs whose property has a counter maximum or allows
 * incrementing. For each element id from those pairs, it sets that element's primary-as-header
 * column to 1. The ids come from CounterIdSelector; each update filters with CounterByValueFilter
 * and writes through ResetCounterUpdate.
 */
package app.schema;

import database.schema.Database;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Iterator;
import query.JoinsKt;
import kotlin.Unit;

final class ResetCountersMigration extends Lambda implements Function1 {

    public static final ResetCountersMigration INSTANCE = new ResetCountersMigration();

    ResetCountersMigration() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Database) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Database it) {
        ElementTable elements = ElementTable.INSTANCE;
        it.createIndex(elements.primaryAsHeaderColumn());
        PropertyTable properties = PropertyTable.INSTANCE;
        it.createIndex(properties.getOrderKey());
        // Ids of all elements that carry a counter property
        Iterator iterator = Database.into$default(it,
                JoinsKt.wherePair(JoinsKt.joinPair(Database.from$default(it, elements, false, 2, null), properties, CounterPropertyJoin.INSTANCE),
                CounterFilterPredicate.INSTANCE), null, CounterIdSelector.INSTANCE, 1, null).iterator();
        // An element joined to several counter properties can appear more than once. Repeating its
        // update writes the same value, so duplicate ids do no harm.
        while (iterator.hasNext()) {
            long id = ((Number) iterator.next()).longValue();
            // Each id issues its own update statement rather than one bulk update.
            it.update(ElementTable.INSTANCE, new CounterByValueFilter(id), ResetCounterUpdate.INSTANCE);
        }
    }
}
