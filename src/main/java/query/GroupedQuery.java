/*
 * Holds a query after grouping: the tables tuple, distinct flag, origin table, joins, optional
 * filter and the grouping columns, all taken unchanged from the JoinQuery that built it. having
 * evaluates a condition against the stored tables and moves all of this state into a SelectQuery.
 * toSelect and toOrdered delegate to Groupable's default implementations, and asGroup returns this
 * same instance.
 */
package query;

import clauses.Groupable;

import sql.Condition;

import join.Join;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import database.schema.ColumnDefinition;

import tuples.Tuple;

import java.util.List;

public final class GroupedQuery<TablesRepresentation extends Tuple> implements Groupable<TablesRepresentation> {

    private final TablesRepresentation tables;
    private final boolean distinct;
    private final TableSource<?> originTable;
    private final List<Join> joins;
    /**
     * Not null-checked: null means the query has no filter, as when WhereQuery.asJoin was used
     * instead of where.
     */
    private final Condition filter;
    private final List<ColumnDefinition<?, ?>> groupBy;

    public GroupedQuery(TablesRepresentation tables, boolean distinct, TableSource<?> originTable, List<Join> joins, Condition filter, List<? extends ColumnDefinition<?, ?>> groupBy) {
        Intrinsics.checkNotNullParameter(tables, "tables");
        Intrinsics.checkNotNullParameter(originTable, "originTable");
        Intrinsics.checkNotNullParameter(joins, "joins");
        Intrinsics.checkNotNullParameter(groupBy, "groupBy");
        this.tables = tables;
        this.distinct = distinct;
        this.originTable = originTable;
        this.joins = joins;
        this.filter = filter;
        // The cast only narrows the wildcard element type. The caller's list is stored as given.
        this.groupBy = (List<ColumnDefinition<?, ?>>) groupBy;
    }

    @Override
    public SelectQuery<TablesRepresentation> toSelect() {
        return Groupable.DefaultImpls.toSelect(this);
    }

    @Override
    public OrderedQuery<TablesRepresentation> toOrdered() {
        return Groupable.DefaultImpls.toOrdered(this);
    }

    @Override
    public GroupedQuery<TablesRepresentation> asGroup() {
        return this;
    }

    public final SelectQuery<TablesRepresentation> having(Function1<? super TablesRepresentation, ? extends Condition> having) {
        Intrinsics.checkNotNullParameter(having, "having");
        TablesRepresentation tablesRepresentation = tables;
        // The condition builder runs once, immediately, against the stored tables. Its result may
        // be null and becomes SelectQuery's last argument, after the grouping columns.
        return new SelectQuery(tablesRepresentation, distinct, originTable, joins, filter, groupBy, having.invoke(tablesRepresentation));
    }
}
