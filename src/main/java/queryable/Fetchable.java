package queryable;

import query.OrderedQuery;
import tuples.Tuple;

/** Any query stage that can be run: it renders as its final OrderedQuery. */
public interface Fetchable<T extends Tuple> {
    OrderedQuery<T> toOrderedQuery();
}
