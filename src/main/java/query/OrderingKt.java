/*
 * Adds ordering to any queryable whose tables are held in a one-, two- or five-element tuple. Each
 * function first turns the receiver into a SelectQuery through select(). It then uses
 * Tuple.Companion to adapt a lambda that takes the individual tables into one that takes the whole
 * tuple, and hands that to the query. The ordering lambda runs once, straight away, against the
 * query's tables, and the list it returns is stored in the returned OrderedQuery.
 */
package query;

import database.schema.Ordering;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import queryable.Queryable;
import tuples.Tuple;

import java.util.List;

public final class OrderingKt {

    public static final <T1> OrderedQuery<Tuple.One<T1>> orderByList(Queryable<Tuple.One<T1>> $this$orderByList, Function1<? super T1, ? extends List<Ordering>> orderBy) {
        Intrinsics.checkNotNullParameter($this$orderByList, "<this>");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        // On a SelectQuery, select() returns the same object, so an already built select is not
        // rebuilt.
        SelectQuery query = $this$orderByList.select();
        return query.withOrderings(Tuple.Companion.single(orderBy));
    }

    public static final <T1, T2> OrderedQuery<Tuple.Two<T1, T2>> orderByPairs(Queryable<Tuple.Two<T1, T2>> $this$orderByPairs, Function2<? super T1, ? super T2, ? extends List<Ordering>> orderBy) {
        Intrinsics.checkNotNullParameter($this$orderByPairs, "<this>");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        SelectQuery query = $this$orderByPairs.select();
        return query.withOrderings(Tuple.Companion.pair(orderBy));
    }

    public static final <T1, T2, T3, T4, T5> OrderedQuery<Tuple.Five<T1, T2, T3, T4, T5>> orderByQuints(Queryable<Tuple.Five<T1, T2, T3, T4, T5>> $this$orderByQuints, Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends List<Ordering>> orderBy) {
        Intrinsics.checkNotNullParameter($this$orderByQuints, "<this>");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        SelectQuery query = $this$orderByQuints.select();
        return query.withOrderings(Tuple.Companion.quint(orderBy));
    }

    public static final <T1> OrderedQuery<Tuple.One<T1>> orderBySingle(Queryable<Tuple.One<T1>> $this$orderBySingle, Function1<? super T1, Ordering> orderBy) {
        Intrinsics.checkNotNullParameter($this$orderBySingle, "<this>");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        // The lambda yields one Ordering, which withOrdering wraps in a one-element list.
        SelectQuery query = $this$orderBySingle.select();
        return query.withOrdering(Tuple.Companion.single(orderBy));
    }
}
