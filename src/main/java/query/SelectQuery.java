/*
 * Holds an assembled SELECT: the tuple of joined tables, the origin table, the join list, optional
 * where and having conditions, and the group-by columns. All fields are final. The ordering
 * methods evaluate a lambda against the tuple and copy every field into a new OrderedQuery,
 * leaving this object unchanged.
 */
package query;

import database.schema.ColumnDefinition;
import database.schema.Ordering;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import join.Join;
import sql.Condition;
import queryable.Queryable;
import tuples.Tuple;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SelectQuery<TablesRepresentation extends Tuple> implements Queryable<TablesRepresentation> {
    private final TablesRepresentation tables;
    private final boolean nullable;
    private final TableSource<?> origin;
    private final List<Join> joins;
    /**
     * Unlike the other references, where and having are not null-checked, so either may be absent.
     */
    private final Condition where;
    private final List<ColumnDefinition<?, ?>> groupBy;
    private final Condition having;

    public SelectQuery(TablesRepresentation tables, boolean nullable, TableSource<?> originTable, List<Join> joins, Condition where, List<? extends ColumnDefinition<?, ?>> groupBy, Condition having) {
        // construct with full tuple representation including all tables joined together
        Intrinsics.checkNotNullParameter(tables, "tables");
        Intrinsics.checkNotNullParameter(originTable, "originTable");
        Intrinsics.checkNotNullParameter(joins, "joins");
        Intrinsics.checkNotNullParameter(groupBy, "groupBy");
        this.tables = tables;
        this.nullable = nullable;
        this.origin = originTable;
        this.joins = joins;
        this.where = where;
        // An unchecked cast widens the caller's wildcard list to the field type; the same list
        // object is stored.
        this.groupBy = (List<ColumnDefinition<?, ?>>) (List) groupBy;
        this.having = having;
    }

    /**
     * Returns itself, which lets the OrderingKt helpers call select() on any Queryable, including
     * one that is already a SelectQuery.
     */
    @Override
    public SelectQuery<TablesRepresentation> select() {
        return this;
    }

    @Override
    public OrderedQuery<TablesRepresentation> asOrdered() {
        return Queryable.DefaultImpls.asOrdered(this);
    }

    public final OrderedQuery<TablesRepresentation> withOrderings(Function1<? super TablesRepresentation, ? extends List<Ordering>> order) {
        Intrinsics.checkNotNullParameter(order, "order");
        // OrderedQuery's constructor takes its arguments in a different order from this one, with
        // origin and joins last, and receives the already evaluated ordering list.
        return new OrderedQuery<>(this.tables, this.nullable, this.where, order.invoke(this.tables), this.groupBy, this.having, this.origin, this.joins);
    }

    public final OrderedQuery<TablesRepresentation> withOrdering(Function1<? super TablesRepresentation, Ordering> order) {
        Intrinsics.checkNotNullParameter(order, "order");
        // Adapts a lambda that returns a single Ordering into one that returns a list, so one
        // ordering becomes a list of size 1.
        return this.withOrderings(tables -> CollectionsKt.listOf(order.invoke(tables)));
    }
}
