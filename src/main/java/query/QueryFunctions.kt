/*
 * The where helpers spread the tuple of tables into separate lambda parameters and call the
 * query's own where, giving a JoinQuery stage. The join helpers add one table and widen the tuple
 * by one. Left joins type the added table as Nullable2 of it. Ordering helpers end in an
 * OrderedQuery, and groupBy gives a GroupedQuery. A call chain goes from a WhereQuery through
 * joins and where to an ordering.
 */
@file:JvmName("QueryFunctions")

package query

import database.schema.Nullable2
import database.schema.Ordering
import queryable.Queryable
import queryable.Selectable
import sql.Condition
import tuples.Tuple

// Kotlin forms of the Java query DSL (JoinsKt, OrderingKt, GroupByKt): extension calls, and
// calls with the query passed first.

fun <T> WhereQuery<Tuple.One<T>>.whereSingle(whereClause: (T) -> Condition?): JoinQuery<Tuple.One<T>> =
    where { whereClause(it.value) }

/**
 * An extension compiles to a static method taking the receiver first, so whereSingle(table, …)
 * would get the same JVM signature as the extension; JvmName keeps them apart.
 */
@JvmName("whereSingleOf")
fun <T> whereSingle(table: WhereQuery<Tuple.One<T>>, whereClause: (T) -> Condition?): JoinQuery<Tuple.One<T>> =
    table.whereSingle(whereClause)

/** where over the one table itself (not its Tuple.One). */
@JvmName("whereOne")
fun <T> where(query: WhereQuery<Tuple.One<T>>, whereClause: (T) -> Condition?): JoinQuery<Tuple.One<T>> =
    query.whereSingle(whereClause)

/**
 * The lambda gets the first and second tables as two arguments; its Condition? result goes to
 * where unchanged.
 */
fun <T1, T2> WhereQuery<Tuple.Two<T1, T2>>.wherePair(condition: (T1, T2) -> Condition?): JoinQuery<Tuple.Two<T1, T2>> =
    where { condition(it.first, it.second) }

/**
 * Split from the extension form under its own JVM name, as with whereSingleOf.
 */
@JvmName("wherePairOf")
fun <T1, T2> wherePair(query: WhereQuery<Tuple.Two<T1, T2>>, condition: (T1, T2) -> Condition?): JoinQuery<Tuple.Two<T1, T2>> =
    query.wherePair(condition)

/**
 * Same spreading as wherePair, for three tables.
 */
fun <T1, T2, T3> WhereQuery<Tuple.Three<T1, T2, T3>>.whereTriple(condition: (T1, T2, T3) -> Condition?): JoinQuery<Tuple.Three<T1, T2, T3>> =
    where { condition(it.first, it.second, it.third) }

/**
 * Five-table form; the lambda gets all five tables of the tuple in order.
 */
fun <T1, T2, T3, T4, T5> WhereQuery<Tuple.Five<T1, T2, T3, T4, T5>>.whereQuint(condition: (T1, T2, T3, T4, T5) -> Condition?): JoinQuery<Tuple.Five<T1, T2, T3, T4, T5>> =
    where { condition(it.first, it.second, it.third, it.fourth, it.fifth) }

/**
 * Only a one-table query can take joinPair; the result lists the tables in join order, and on gets
 * both.
 */
fun <T1 : Selectable, T2 : Selectable> WhereQuery<Tuple.One<T1>>.joinPair(with: T2, on: (T1, T2) -> Condition): WhereQuery<Tuple.Two<T1, T2>> =
    JoinsKt.joinPair(this, with, on)

/**
 * Receiver-first form under its own JVM name, as with whereSingleOf.
 */
@JvmName("joinPairOf")
fun <T1 : Selectable, T2 : Selectable> joinPair(query: WhereQuery<Tuple.One<T1>>, with: T2, on: (T1, T2) -> Condition): WhereQuery<Tuple.Two<T1, T2>> =
    JoinsKt.joinPair(query, with, on)

/**
 * Adds a third table; on sees the two tables already joined plus the new one.
 */
fun <T1, T2, T3 : Selectable> WhereQuery<Tuple.Two<T1, T2>>.joinTriple(with: T3, on: (T1, T2, T3) -> Condition): WhereQuery<Tuple.Three<T1, T2, T3>> =
    JoinsKt.joinTriple(this, with, on)

fun <T1, T2, T3, T4 : Selectable> WhereQuery<Tuple.Three<T1, T2, T3>>.joinQuad(with: T4, on: (T1, T2, T3, T4) -> Condition): WhereQuery<Tuple.Four<T1, T2, T3, T4>> =
    JoinsKt.joinQuad(this, with, on)

/**
 * The added table appears in the result tuple as Nullable2<T2>, not T2, while on still gets the
 * plain T2.
 */
fun <T1 : Selectable, T2 : Selectable> WhereQuery<Tuple.One<T1>>.leftJoinPair(with: T2, on: (T1, T2) -> Condition): WhereQuery<Tuple.Two<T1, Nullable2<T2>>> =
    JoinsKt.leftJoinPair(this, with, on)

@JvmName("leftJoinPairOf")
fun <T1 : Selectable, T2 : Selectable> leftJoinPair(query: WhereQuery<Tuple.One<T1>>, with: T2, on: (T1, T2) -> Condition): WhereQuery<Tuple.Two<T1, Nullable2<T2>>> =
    JoinsKt.leftJoinPair(query, with, on)

fun <T1, T2, T3 : Selectable> WhereQuery<Tuple.Two<T1, T2>>.leftJoinTriple(with: T3, on: (T1, T2, T3) -> Condition): WhereQuery<Tuple.Three<T1, T2, Nullable2<T3>>> =
    JoinsKt.leftJoinTriple(this, with, on)

/**
 * Takes a four-table query and adds a fifth as Nullable2; the first four keep their types.
 */
fun <T1, T2, T3, T4, T5 : Selectable> WhereQuery<Tuple.Four<T1, T2, T3, T4>>.leftJoinQuint(with: T5, on: (T1, T2, T3, T4, T5) -> Condition): WhereQuery<Tuple.Five<T1, T2, T3, T4, Nullable2<T5>>> =
    JoinsKt.leftJoinQuint(this, with, on)

/**
 * Several orderings come back as one list, applied in list order; orderBySingle below takes
 * exactly one.
 */
fun <T1> Queryable<Tuple.One<T1>>.orderByList(orderBy: (T1) -> List<Ordering>): OrderedQuery<Tuple.One<T1>> =
    OrderingKt.orderByList(this, orderBy)

fun <T1> Queryable<Tuple.One<T1>>.orderBySingle(orderBy: (T1) -> Ordering): OrderedQuery<Tuple.One<T1>> =
    OrderingKt.orderBySingle(this, orderBy)

fun <T1, T2, T3, T4, T5> Queryable<Tuple.Five<T1, T2, T3, T4, T5>>.orderByQuints(orderBy: (T1, T2, T3, T4, T5) -> List<Ordering>): OrderedQuery<Tuple.Five<T1, T2, T3, T4, T5>> =
    OrderingKt.orderByQuints(this, orderBy)

/**
 * Groups a one-table query by a single column that the lambda picks.
 */
fun <T1> clauses.Joinable<Tuple.One<T1>>.groupBy(groupBy: (T1) -> database.schema.ColumnDefinition<*, *>): GroupedQuery<Tuple.One<T1>> =
    GroupByKt.groupBy(this, groupBy)

/** joinPair, under the name some callers use. */
fun <T1 : Selectable, T2 : Selectable> WhereQuery<Tuple.One<T1>>.join(with: T2, on: (T1, T2) -> Condition): WhereQuery<Tuple.Two<T1, T2>> =
    JoinsKt.joinPair(this, with, on)

/** ORDER BY one column, ascending. */
fun <T1> Queryable<Tuple.One<T1>>.orderBy(column: (T1) -> database.schema.ColumnDefinition<*, *>): OrderedQuery<Tuple.One<T1>> =
    OrderingKt.orderBySingle(this) { column(it).ascending() }

/**
 * The two-table form lets the lambda pick a column of either table, sorted ascending and wrapped
 * as a one-element list for orderByPairs.
 */
@JvmName("orderByTwo")
fun <T1, T2> Queryable<Tuple.Two<T1, T2>>.orderBy(column: (T1, T2) -> database.schema.ColumnDefinition<*, *>): OrderedQuery<Tuple.Two<T1, T2>> =
    OrderingKt.orderByPairs(this) { a, b -> listOf(column(a, b).ascending()) }
