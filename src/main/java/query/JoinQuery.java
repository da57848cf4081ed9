/*
 * Represents a query whose filter is settled. It carries the tables tuple, distinct flag, origin
 * table, joins and a condition that may be null. groupBy and groupByOne run a caller's column
 * selector against the tables and move this state into a new GroupedQuery. toSelect, toOrdered and
 * toGrouped delegate to Joinable's default implementations, and asJoin returns this instance.
 */
package query;

import clauses.Joinable;

import sql.Condition;

import join.Join;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import database.schema.ColumnDefinition;

import tuples.Tuple;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class JoinQuery<TablesRepresentation extends Tuple> implements Joinable<TablesRepresentation> {
    private final TablesRepresentation tables;
    private final boolean distinct;
    private final TableSource<?> originTable;
    private final List<Join> joins;
    /**
     * May be null. That means no condition, as produced by WhereQuery.asJoin through NoCondition.
     */
    private final Condition filter;

    public JoinQuery(TablesRepresentation tables, boolean distinct, TableSource<?> originTable, List<Join> joins, Condition filter) {
        Intrinsics.checkNotNullParameter(tables, "tables");
        Intrinsics.checkNotNullParameter(originTable, "originTable");
        Intrinsics.checkNotNullParameter(joins, "joins");
        this.tables = tables;
        this.distinct = distinct;
        this.originTable = originTable;
        this.joins = joins;
        this.filter = filter;
    }

    @Override
    public SelectQuery<TablesRepresentation> toSelect() {
        return Joinable.DefaultImpls.toSelect(this);
    }

    @Override
    public OrderedQuery<TablesRepresentation> toOrdered() {
        return Joinable.DefaultImpls.toOrdered(this);
    }

    @Override
    public JoinQuery<TablesRepresentation> asJoin() {
        return this;
    }

    @Override
    public GroupedQuery<TablesRepresentation> toGrouped() {
        return Joinable.DefaultImpls.toGrouped(this);
    }

    public final GroupedQuery<TablesRepresentation> groupBy(Function1<? super TablesRepresentation, ? extends List<? extends ColumnDefinition<?, ?>>> groupBy) {
        Intrinsics.checkNotNullParameter(groupBy, "groupBy");
        // The selector is invoked once, at build time, and the list it returns becomes the
        // grouping columns. For example, a selector returning two columns gives a GroupedQuery
        // grouped by those two, in that order.
        return new GroupedQuery(tables, distinct, originTable, joins, filter, groupBy.invoke(tables));
    }

    /**
     * GroupByKt.groupBy reaches this for one-table queries. The grouping list built here always
     * holds exactly one column.
     */
    public final GroupedQuery<TablesRepresentation> groupByOne(Function1<? super TablesRepresentation, ? extends ColumnDefinition<?, ?>> groupBy) {
        Intrinsics.checkNotNullParameter(groupBy, "groupBy");
        // Single-column variant. CollectionsKt.d turns the one column into the list GroupedQuery takes.
        return new GroupedQuery(tables, distinct, originTable, joins, filter, CollectionsKt.listOf(groupBy.invoke(tables)));
    }
}
