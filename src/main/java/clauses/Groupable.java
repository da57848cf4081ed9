/*
 * Lets a groupable query stage act as a select or ordered query: select() and asOrdered() forward
 * to toSelect() and toOrdered(), and the DefaultImpls helpers build those two on top of asGroup().
 */
package clauses;

import query.GroupedQuery;
import query.OrderedQuery;
import query.SelectQuery;
import queryable.Queryable;
import tuples.Tuple;

/** A query stage that can be grouped; selecting it adds no HAVING. */
public interface Groupable<T extends Tuple> extends Queryable<T> {
    SelectQuery<T> toSelect();

    OrderedQuery<T> toOrdered();

    GroupedQuery<T> asGroup();

    @Override
    default SelectQuery<T> select() {
        return toSelect();
    }

    @Override
    default OrderedQuery<T> asOrdered() {
        return toOrdered();
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <T extends Tuple> SelectQuery<T> toSelect(Groupable<T> query) {
            return query.asGroup().having(tables -> null);
        }

        public static <T extends Tuple> OrderedQuery<T> toOrdered(Groupable<T> query) {
            // The query's own toSelect() is called, not the helper above, so an implementor's
            // toSelect also shapes the ordered query.
            return Queryable.DefaultImpls.asOrdered(query.toSelect());
        }
    }
}
