/*
 * Describes one table column for building SQL and serves directly as a column, an expression and
 * an SQL fragment. appendTo writes its full name, such as table.column, and its alias is a
 * separate flat name. From any column it derives COUNT, MAX, MIN and SUM columns through
 * aggregate; each is built on first access by a lazy delegate, then reused, and keeps the original
 * column as its parent. Ascending and descending Ordering objects come from the same column.
 */
package database.schema;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import query.Sqlable;

import sql.SqlFragment;
import sql.Column;
import sql.Expression;
import query2.SqlBuilder;

public final class ColumnDefinition<T extends ColumnType, N extends Nullability> implements Sqlable, Column, Expression {
    private final String tableName;
    private final String name;
    private final T type;
    private final N nullability;
    private final List<String> args;
    private final ColumnDefinition<?, ?> parent;
    private final Object source;
    private final TableConstraint constraint;
    private final String fullName;
    private final String alias;
    /**
     * Each lazy holder builds its aggregate column once, on the first getter call, and returns
     * that same object afterwards.
     */
    private final Lazy countColumn$delegate;
    private final Lazy maxColumn$delegate;
    private final Lazy minColumn$delegate;
    private final Lazy sumColumn$delegate;

    public ColumnDefinition(String tableName, String name, T type, N nullability, Object source, ColumnDefinition<?, ?> parent, TableConstraint constraint, String fullName, String alias, List<String> args) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(nullability, "nullability");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(alias, "alias");
        // args must be non-null here. Callers that omit it go through the mask constructor, which
        // substitutes an empty list first.
        Intrinsics.checkNotNullParameter(args, "args");
        this.tableName = tableName;
        this.name = name;
        this.type = type;
        this.nullability = nullability;
        this.source = source;
        this.parent = parent;
        this.constraint = constraint;
        this.fullName = fullName;
        this.alias = alias;
        this.args = args;
        this.countColumn$delegate = LazyKt.lazy(() -> {
            return withAggregate(this, "COUNT");
        });
        this.maxColumn$delegate = LazyKt.lazy(() -> {
            return withAggregate(this, "MAX");
        });
        this.minColumn$delegate = LazyKt.lazy(() -> {
            return withAggregate(this, "MIN");
        });
        this.sumColumn$delegate = LazyKt.lazy(() -> {
            return withAggregate(this, "SUM");
        });
    }

    /**
     * Fills in defaults by bit mask: 32 clears parent, 64 clears constraint, 128 sets fullName to
     * table.name, 256 sets alias to table_name, and 512 sets args to an empty list. Example: table
     * hero and name hp with mask 384 (128 plus 256) give fullName hero.hp and alias hero_hp.
     */
    public ColumnDefinition(String tableName, String name, ColumnType type, Nullability nullability, Object source, ColumnDefinition parent, TableConstraint constraint, String fullName, String alias, List args, int marker, DefaultConstructorMarker $constructor_marker) {
        this(tableName, name, (T) type, (N) nullability, source, (marker & 32) != 0 ? null : parent, (marker & 64) != 0 ? null : constraint, (marker & 128) != 0 ? tableName + "." + name : fullName, (marker & 256) != 0 ? tableName + "_" + name : alias, (marker & 512) != 0 ? CollectionsKt.emptyList() : args);
    }

    public static final ColumnDefinition withAggregate(ColumnDefinition column, String type) {
        return column.aggregate(type);
    }

    /**
     * Builds an aggregate column over this one, always INTEGER and nullable. For column hp of
     * table hero with fullName hero.hp, aggregate("MAX") yields name hp_max, fullName MAX(hero.hp)
     * and alias hero_hp_max. The function name is lowercased in name and alias but kept as given
     * in the SQL. Mask 576 is 512 plus 64, so args becomes empty and constraint null, while parent
     * stays this column.
     */
    private final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> aggregate(String type) {
        String temp = tableName;
        String temp1 = name + "_" + type.toLowerCase();
        ColumnType.IntegerType integerType = ColumnType.IntegerType.INSTANCE;
        Nullability.NullableOption nullableOption = Nullability.NullableOption.INSTANCE;

        String alias2 = tableName + "_" +name+ "_" +type.toLowerCase();
        return (new ColumnDefinition<>(
                temp,
                temp1,integerType,
                nullableOption,
                this.source,
                this,
                null,
                type + "(" + this.fullName + ")",
                alias2,
                null, 576,
                null));

    }

    @Override
    public SqlFragment toSql() {
        return new SqlFragment(this);
    }

    public final String getAlias() {
        return this.alias;
    }

    public final Ordering ascending() {
        return new Ordering(this, Ordering.Direction.ASC);
    }

    public final TableConstraint getConstraint() {
        return this.constraint;
    }

    /**
     * Lazily built COUNT column over this one; repeated calls return the same instance.
     */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getCountColumn() {
        return (ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption>)this.countColumn$delegate.getValue();
    }

    public final Ordering descending() {
        return new Ordering(this, Ordering.Direction.DESC);
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getMaxColumn() {
        return (ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption>)this.maxColumn$delegate.getValue();
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getMinColumn() {
        return (ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption>)this.minColumn$delegate.getValue();
    }

    public final String getName() {
        return this.name;
    }

    public final N getNullability() {
        return this.nullability;
    }

    public final Object getSource() {
        return this.source;
    }

    public final String getTableName() {
        return this.tableName;
    }

    public final T getType() {
        return this.type;
    }

    /**
     * Null for plain columns built with mask bit 32. Aggregate columns point back at the column
     * they summarize.
     */
    public final ColumnDefinition<?, ?> getParent() {
        return this.parent;
    }

    // A column is itself an expression: it writes its full name.
    @Override
    public void appendTo(SqlBuilder builder) {
        builder.append(this.fullName);
    }

    @Override
    public List<ColumnDefinition<?, ?>> columns() {
        // A single column reports itself as its only column.
        return CollectionsKt.listOf(this);
    }

    @Override
    public Expression toExpression() {
        return this;
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> getSumColumn() {
        return (ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption>)this.sumColumn$delegate.getValue();
    }

    /** MAX(column) and MIN(column), as calls. */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> max() {
        return getMaxColumn();
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> min() {
        return getMinColumn();
    }

    /**
     * asc and desc return a new Ordering on each call, unlike the cached aggregate columns.
     */
    public final Ordering asc() {
        return ascending();
    }

    public final Ordering desc() {
        return descending();
    }
}
