package query;

import sql.Condition;
import join.Join;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import queryable.Selectable;
import database.schema.Nullable2;
import tuples.Tuple;

/**
 * Extension functions that widen a query's table tuple by one table per join. Each returns a new
 * WhereQuery, and the receiver's tables and join list are left as they were.
 */
public final class JoinsKt {

    /**
     * Join a new table with a single existing one.
     * @param with New table being added
     * @param on A condition relating to the new tableSource, and any old tables to be used in the join
     */
    public static final <T1 extends Selectable, T2 extends Selectable> WhereQuery<Tuple.Two<T1, T2>> joinPair(WhereQuery<Tuple.One<T1>> $this$joinPair, T2 with, Function2<? super T1, ? super T2, ? extends Condition> on) {
        Intrinsics.checkNotNullParameter($this$joinPair, "<this>");
        Intrinsics.checkNotNullParameter(with, "with");
        Intrinsics.checkNotNullParameter(on, "on");
        // The new table's source goes into the Join, while the table object itself becomes the
        // last element of the tuple.
        return addInnerJoin($this$joinPair, with, with.tableSource(), Tuple.Companion.pair(on), JoinsKt$OneToTwo.INSTANCE);
    }

    /**
     * Join a new table with two existing ones.
     * @param with New table being added
     * @param on A condition relating to the new tableSource, and any old tables to be used in the join
     */
    public static final <T1, T2, T3 extends Selectable> WhereQuery<Tuple.Three<T1, T2, T3>> joinTriple(WhereQuery<Tuple.Two<T1, T2>> $this$joinTriple, T3 with, Function3<? super T1, ? super T2, ? super T3, ? extends Condition> on) {
        Intrinsics.checkNotNullParameter($this$joinTriple, "<this>");
        Intrinsics.checkNotNullParameter(with, "with");
        Intrinsics.checkNotNullParameter(on, "on");
        return addInnerJoin($this$joinTriple, with, with.tableSource(), Tuple.Companion.triple(on), JoinsKt$TwoToThree.INSTANCE);
    }

    /**
     * Join a new table with three existing ones.
     * @param with New table being added
     * @param on A condition relating to the new tableSource, and any old tables to be used in the join
     */
    public static final <T1, T2, T3, T4 extends Selectable> WhereQuery<Tuple.Four<T1, T2, T3, T4>> joinQuad(WhereQuery<Tuple.Three<T1, T2, T3>> $this$joinQuad, T4 with, Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends Condition> on) {
        Intrinsics.checkNotNullParameter($this$joinQuad, "<this>");
        Intrinsics.checkNotNullParameter(with, "with");
        Intrinsics.checkNotNullParameter(on, "on");
        return addInnerJoin($this$joinQuad, with, with.tableSource(), Tuple.Companion.quad(on), JoinsKt$ThreeToFour.INSTANCE);
    }

    /**
     * The widened tuple is built first because the ON condition is evaluated against it, so the
     * condition can refer to the new table as well as earlier ones.
     */
    private static final <TOldTables extends Tuple, TNewTables extends Tuple, TNewTable> WhereQuery<TNewTables> addInnerJoin(WhereQuery<TOldTables> $this$addInnerJoin, TNewTable with, TableSource<?> originTable, Function1<? super TNewTables, ? extends Condition> on, Function2<? super TOldTables, ? super TNewTable, ? extends TNewTables> combine) {
        TNewTables innerTables = combine.invoke($this$addInnerJoin.getTables(), with);
        // Distinct flag and origin table carry over unchanged. The join is appended to a new list,
        // so joins keep the order they were added in. Inner joins pass false for the Join flag,
        // while addLeftJoin passes true.
        return new WhereQuery<>(
                innerTables,
                $this$addInnerJoin.isDistinct(),
                $this$addInnerJoin.getOriginTable(),
                CollectionsKt.plus($this$addInnerJoin.getJoins(), new Join(originTable, false, on.invoke(innerTables)))
        );
    }

    /**
     * Left join a new table with a single existing one. Returns type for nullable access
     * for new tableSource of Nullable2<T2>.
     *
     * @param with New table being added
     * @param on A condition relating to the new tableSource, and any old tables to be used in the join
     */
    public static final <T1 extends Selectable, T2 extends Selectable> WhereQuery<Tuple.Two<T1, Nullable2<T2>>> leftJoinPair(WhereQuery<Tuple.One<T1>> $this$leftJoinPair, T2 with, Function2<? super T1, ? super T2, ? extends Condition> on) {
        Intrinsics.checkNotNullParameter($this$leftJoinPair, "<this>");
        Intrinsics.checkNotNullParameter(with, "with");
        Intrinsics.checkNotNullParameter(on, "on");
        // OneToTwoLeft builds the plain pair used for the ON condition. OneToTwoLeftAggregate
        // builds the pair with the new table wrapped, which is the tuple the caller gets back.
        return addLeftJoin($this$leftJoinPair, with, with.tableSource(), Tuple.Companion.pair(on), JoinsKt$OneToTwoLeft.INSTANCE, JoinsKt$OneToTwoLeftAggregate.INSTANCE);
    }

    /**
     * Left join a new table with two existing ones. Returns type for nullable access
     * for new tableSource of Nullable2<T3>.
     * @param with New table being added
     * @param on A condition relating to the new tableSource, and any old tables to be used in the join
     */
    public static final <T1, T2, T3 extends Selectable> WhereQuery<Tuple.Three<T1, T2, Nullable2<T3>>> leftJoinTriple(WhereQuery<Tuple.Two<T1, T2>> $this$leftJoinTriple, T3 with, Function3<? super T1, ? super T2, ? super T3, ? extends Condition> on) {
        Intrinsics.checkNotNullParameter($this$leftJoinTriple, "<this>");
        Intrinsics.checkNotNullParameter(with, "with");
        Intrinsics.checkNotNullParameter(on, "on");
        return addLeftJoin($this$leftJoinTriple, with, with.tableSource(), Tuple.Companion.triple(on), JoinsKt$TwoToThreeLeft.INSTANCE, JoinsKt$TwoToThreeLeftAggregate.INSTANCE);
    }

    /**
     * Left join a new table with four existing ones. Returns type for nullable access
     * for new tableSource of Nullable2<T5>.
     * @param with New table being added
     * @param on A condition relating to the new tableSource, and any old tables to be used in the join
     */
    public static final <T1, T2, T3, T4, T5 extends Selectable> WhereQuery<Tuple.Five<T1, T2, T3, T4, Nullable2<T5>>> leftJoinQuint(WhereQuery<Tuple.Four<T1, T2, T3, T4>> $this$leftJoinQuint, T5 with, Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends Condition> on) {
        Intrinsics.checkNotNullParameter($this$leftJoinQuint, "<this>");
        Intrinsics.checkNotNullParameter(with, "with");
        Intrinsics.checkNotNullParameter(on, "on");
        // FourToFive is the plain combine step, the same shape an inner join would give. Only
        // FourToFiveAggregate wraps the new table.
        return addLeftJoin($this$leftJoinQuint, with, with.tableSource(), Tuple.Companion.quint(on), JoinsKt$FourToFive.INSTANCE, JoinsKt$FourToFiveAggregate.INSTANCE);
    }

    /**
     * Returns the nullable tuple shape but evaluates the ON condition against the plain one, so
     * the condition can use the joined table's members without the nullable wrapper.
     */
    private static final <TOldTables extends Tuple, TNewTables extends Tuple, TNewTablesNullable extends Tuple, TNewTable> WhereQuery<TNewTablesNullable> addLeftJoin(WhereQuery<TOldTables> $this$addLeftJoin, TNewTable with, TableSource<?> originTable, Function1<? super TNewTables, ? extends Condition> on, Function2<? super TOldTables, ? super TNewTable, ? extends TNewTables> combine, Function2<? super TOldTables, ? super TNewTable, ? extends TNewTablesNullable> combineNullable) {
        // Both tuples come from the same old tables and new table. They differ only in the last
        // element.
        TNewTablesNullable tablesNullable = combineNullable.invoke($this$addLeftJoin.getTables(), with);
        TNewTables tables = combine.invoke($this$addLeftJoin.getTables(), with);

        return new WhereQuery<>(
                tablesNullable,
                $this$addLeftJoin.isDistinct(),
                $this$addLeftJoin.getOriginTable(),
                // Left join on condition based on the non-nullable combination of all tables joined in
                CollectionsKt.plus($this$addLeftJoin.getJoins(), new Join(originTable, true, on.invoke(tables)))
        );
    }

    /**
     * Version of where that allows for TableSource representations in Tuple for one table.
     */
    public static final <T> JoinQuery<Tuple.One<T>> whereSingle(WhereQuery<Tuple.One<T>> $this$whereSingle, Function1<? super T, ? extends Condition> condition) {
        Intrinsics.checkNotNullParameter($this$whereSingle, "<this>");
        Intrinsics.checkNotNullParameter(condition, "condition");
        // Tuple.Companion.single adapts the one-argument lambda so it takes the whole tuple, as
        // where expects. The pair, triple and quint variants do the same for more tables.
        return $this$whereSingle.where(Tuple.Companion.single(condition));
    }

    /**
     * Version of where that allows for TableSource representations in Tuple for two tables.
     */
    public static final <T1, T2> JoinQuery<Tuple.Two<T1, T2>> wherePair(WhereQuery<Tuple.Two<T1, T2>> $this$wherePair, Function2<? super T1, ? super T2, ? extends Condition> condition) {
        Intrinsics.checkNotNullParameter($this$wherePair, "<this>");
        Intrinsics.checkNotNullParameter(condition, "condition");
        return $this$wherePair.where(Tuple.Companion.pair(condition));
    }

    /**
     * Version of where that allows for TableSource representations in Tuple for three tables.
     */
    public static final <T1, T2, T3> JoinQuery<Tuple.Three<T1, T2, T3>> whereTriple(WhereQuery<Tuple.Three<T1, T2, T3>> $this$whereTriple, Function3<? super T1, ? super T2, ? super T3, ? extends Condition> condition) {
        Intrinsics.checkNotNullParameter($this$whereTriple, "<this>");
        Intrinsics.checkNotNullParameter(condition, "condition");
        return $this$whereTriple.where(Tuple.Companion.triple(condition));
    }

    /**
     * Version of where that allows for TableSource representations in Tuple for five tables.
     */
    public static final <T1, T2, T3, T4, T5> JoinQuery<Tuple.Five<T1, T2, T3, T4, T5>> whereQuint(WhereQuery<Tuple.Five<T1, T2, T3, T4, T5>> $this$whereQuint, Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends Condition> condition) {
        Intrinsics.checkNotNullParameter($this$whereQuint, "<this>");
        Intrinsics.checkNotNullParameter(condition, "condition");
        return $this$whereQuint.where(Tuple.Companion.quint(condition));
    }
}
