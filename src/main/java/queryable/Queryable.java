package queryable;

import kotlin.collections.CollectionsKt;
import query.OrderedQuery;
import query.SelectQuery;
import tuples.Tuple;

/** A query stage that can be selected from, and so run. */
public interface Queryable<T extends Tuple> extends Fetchable<T> {
    @Override
    default OrderedQuery<T> toOrderedQuery() {
        return asOrdered();
    }

    SelectQuery<T> select();

    OrderedQuery<T> asOrdered();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** No ORDER BY. */
        public static <T extends Tuple> OrderedQuery<T> asOrdered(Queryable<T> query) {
            return query.select().withOrderings(tables -> CollectionsKt.emptyList());
        }
    }
}
