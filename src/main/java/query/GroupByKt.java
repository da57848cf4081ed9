/*
 * Adds a one-column groupBy to any one-table Joinable by first bringing the query to its JoinQuery
 * form through asJoin, then adapting the T1 selector with asTupleFunction so groupByOne can apply
 * it to the Tuple.One.
 */
package query;

import clauses.Joinable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import database.schema.ColumnDefinition;

import tuples.Tuple;

public final class GroupByKt {
    public static final <T1> GroupedQuery<Tuple.One<T1>> groupBy(Joinable<Tuple.One<T1>> $this$groupBy, Function1<? super T1, ? extends ColumnDefinition<?, ?>> groupBy) {
        Intrinsics.checkNotNullParameter($this$groupBy, "<this>");
        Intrinsics.checkNotNullParameter(groupBy, "groupBy");
        // asJoin lets this work whether or not where was called: a WhereQuery turns into a
        // JoinQuery with a null filter.
        return $this$groupBy.asJoin().groupByOne(Tuple.companion.asTupleFunction(groupBy));
    }
}
