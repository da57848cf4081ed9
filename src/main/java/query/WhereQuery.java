/*
 * The query stage before a filter is chosen, holding the tables tuple, distinct flag, origin table
 * and joins. where applies a condition builder to the tables and returns a JoinQuery with that
 * condition. asJoin does the same with NoCondition. The getters expose the stored state, and
 * toSelect, toOrdered and toGrouped delegate to Joinable's default implementations.
 */
package query;

import clauses.Joinable;

import sql.Condition;

import join.Join;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tuples.Tuple;

import java.util.List;

public final class WhereQuery<TablesRepresentation extends Tuple> implements Joinable<TablesRepresentation> {
    private final TablesRepresentation tables;
    private final boolean distinct;
    private final TableSource<?> originTable;
    private final List<Join> joins;

    public WhereQuery(TablesRepresentation tables, boolean distinct, TableSource<?> originTable, List<Join> joins) {
        Intrinsics.checkNotNullParameter(tables, "tables");
        Intrinsics.checkNotNullParameter(originTable, "originTable");
        Intrinsics.checkNotNullParameter(joins, "joins");
        this.tables = tables;
        this.distinct = distinct;
        this.originTable = originTable;
        this.joins = joins;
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
        // Skipping where gives a JoinQuery whose filter is null. This is how GroupByKt.groupBy can
        // group a query that never had a condition.
        return where(NoCondition.INSTANCE);
    }

    @Override
    public GroupedQuery<TablesRepresentation> toGrouped() {
        return Joinable.DefaultImpls.toGrouped(this);
    }

    public final boolean isDistinct() {
        return distinct;
    }

    public final List<Join> getJoins() {
        return joins;
    }

    public final TableSource<?> getOriginTable() {
        return originTable;
    }

    public final TablesRepresentation getTables() {
        return tables;
    }

    public final JoinQuery<TablesRepresentation> where(Function1<? super TablesRepresentation, ? extends Condition> where) {
        Intrinsics.checkNotNullParameter(where, "where");
        TablesRepresentation tablesRepresentation = tables;
        // The builder runs right away, exactly once, against the stored tables, and its result,
        // possibly null, is kept as the JoinQuery filter. The distinct flag, origin table and
        // joins pass through unchanged.
        return new JoinQuery(tablesRepresentation, distinct, originTable, joins, where.invoke(tablesRepresentation));
    }
}
