package clauses;

import kotlin.collections.CollectionsKt;
import query.GroupedQuery;
import query.JoinQuery;
import query.OrderedQuery;
import query.SelectQuery;
import tuples.Tuple;

/** A query stage that can still be filtered and grouped; selecting it adds neither. */
public interface Joinable<T extends Tuple> extends Groupable<T> {
    JoinQuery<T> asJoin();

    GroupedQuery<T> toGrouped();

    @Override
    default GroupedQuery<T> asGroup() {
        return toGrouped();
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <T extends Tuple> SelectQuery<T> toSelect(Joinable<T> query) {
            return query.toGrouped().having(tables -> null);
        }

        public static <T extends Tuple> OrderedQuery<T> toOrdered(Joinable<T> query) {
            return queryable.Queryable.DefaultImpls.asOrdered(toSelect(query));
        }

        /** An empty GROUP BY list, which renders no GROUP BY clause. */
        public static <T extends Tuple> GroupedQuery<T> toGrouped(Joinable<T> query) {
            return query.asJoin().groupBy(tables -> CollectionsKt.emptyList());
        }
    }
}
