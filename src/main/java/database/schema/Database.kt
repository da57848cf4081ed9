/*
 * Turns query-DSL objects into SELECT text and runs it on the wrapped SQLiteDatabase. fetch is the
 * core read. It flattens the query's table tuple into a list and may run the mapper once on
 * placeholders to learn which extra columns it reads. It then has render write the SELECT and
 * calls the mapper once per cursor row, with one ReadScope reading that cursor. The select, into
 * and fetchList families differ only in how they cast that list into the mapper's parameters.
 * Writes go through ContentValues (insert) or compiled statements (update, delete), and
 * inTransaction groups them.
 */
package database.schema

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.cursor.CursorColumnReader
import query.JoinQuery
import query.OrderedQuery
import query.TableSource
import query.WhereQuery
import query2.Query
import query2.SqlBuilder
import queryable.Fetchable
import queryable.Selectable
import reader.ColumnReader
import sql.Condition
import sql.builder.InsertBuilder
import sql.builder.UpdateBuilder
import sql.read.ReadScope
import tuples.Tuple

/**
 * The app's SQL layer over Android's SQLite: builds queries from the DSL (query.*, sql.*),
 * runs them, and maps rows through ReadScope. Values are bound as arguments.
 */
class Database(val sqlite: SQLiteDatabase) {

    // ---- queries

    fun <T : Selectable> from(table: T): WhereQuery<Tuple.One<T>> = from(table, false)

    /**
     * The table becomes a one-element tuple, which fetch later flattens into the list mappers
     * receive. distinct is kept on the query, and render turns it into SELECT DISTINCT.
     */
    fun <T : Selectable> from(table: T, distinct: Boolean): WhereQuery<Tuple.One<T>> =
        WhereQuery(Tuple.One(table), distinct, table.tableSource(), emptyList())

    /** The same as from(table). */
    fun <T : Selectable> select(table: T): WhereQuery<Tuple.One<T>> = from(table)

    /** Every row of the query, mapped by [mapper], which gets the query's tables one by one. */
    fun <T1, R> select(query: Fetchable<Tuple.One<T1>>, reader: ReadScope.(T1) -> R): List<R> =
        fetch(query) { scope, tables -> scope.reader(tables[0] as T1) }

    /**
     * Runs exactly as select(query, mapper). into2 to into5 do the same for two to five tables,
     * casting each list entry to its type parameter in tuple order.
     */
    fun <T1, R> into(query: Fetchable<Tuple.One<T1>>, mapper: ReadScope.(T1) -> R): List<R> = select(query, mapper)

    @JvmName("into2")
    fun <T1, T2, R> into(query: Fetchable<Tuple.Two<T1, T2>>, mapper: ReadScope.(T1, T2) -> R): List<R> =
        fetch(query) { scope, t -> scope.mapper(t[0] as T1, t[1] as T2) }

    @JvmName("into3")
    fun <T1, T2, T3, R> into(query: Fetchable<Tuple.Three<T1, T2, T3>>, mapper: ReadScope.(T1, T2, T3) -> R): List<R> =
        fetch(query) { scope, t -> scope.mapper(t[0] as T1, t[1] as T2, t[2] as T3) }

    @JvmName("into4")
    fun <T1, T2, T3, T4, R> into(query: Fetchable<Tuple.Four<T1, T2, T3, T4>>, mapper: ReadScope.(T1, T2, T3, T4) -> R): List<R> =
        fetch(query) { scope, t -> scope.mapper(t[0] as T1, t[1] as T2, t[2] as T3, t[3] as T4) }

    @JvmName("into5")
    fun <T1, T2, T3, T4, T5, R> into(query: Fetchable<Tuple.Five<T1, T2, T3, T4, T5>>, mapper: ReadScope.(T1, T2, T3, T4, T5) -> R): List<R> =
        fetch(query) { scope, t -> scope.mapper(t[0] as T1, t[1] as T2, t[2] as T3, t[3] as T4, t[4] as T5) }

    /**
     * Every row, mapped by [selector]: a function object taking the ReadScope and then the
     * query's tables, one by one.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> fetchList(query: Fetchable<*>, selector: Function<R>): List<R> =
        fetch(query) { scope, tables -> invokeMapper(selector, scope, tables) as R }

    /**
     * fetchPairs and fetchRows both run exactly as fetchList.
     */
    fun <R> fetchPairs(query: Fetchable<*>, selector: Function<R>): List<R> = fetchList(query, selector)

    fun <R> fetchRows(query: Fetchable<*>, selector: Function<R>): List<R> = fetchList(query, selector)

    /** At most [limit] rows. */
    fun <T1, R> selectLimited(query: Fetchable<Tuple.One<T1>>, limit: Int, reader: ReadScope.(T1) -> R): List<R> =
        fetch(query, limit) { scope, tables -> scope.reader(tables[0] as T1) }

    // The same reads as extensions, for blocks run with the Database as receiver.

    @JvmName("intoExt1")
    fun <T1, R> Fetchable<Tuple.One<T1>>.into(mapper: ReadScope.(T1) -> R): List<R> = into(this, mapper)

    /**
     * Each extension passes itself as the query to the matching into overload above.
     */
    @JvmName("intoExt2")
    fun <T1, T2, R> Fetchable<Tuple.Two<T1, T2>>.into(mapper: ReadScope.(T1, T2) -> R): List<R> = into(this, mapper)

    @JvmName("intoExt3")
    fun <T1, T2, T3, R> Fetchable<Tuple.Three<T1, T2, T3>>.into(mapper: ReadScope.(T1, T2, T3) -> R): List<R> = into(this, mapper)

    @JvmName("intoExt4")
    fun <T1, T2, T3, T4, R> Fetchable<Tuple.Four<T1, T2, T3, T4>>.into(mapper: ReadScope.(T1, T2, T3, T4) -> R): List<R> = into(this, mapper)

    @JvmName("intoExt5")
    fun <T1, T2, T3, T4, T5, R> Fetchable<Tuple.Five<T1, T2, T3, T4, T5>>.into(mapper: ReadScope.(T1, T2, T3, T4, T5) -> R): List<R> = into(this, mapper)

    /**
     * Runs the query and maps each row. The SELECT list holds every column of the query's tables,
     * plus the columns the mapper reads that no table holds (MAX(...), COUNT(...)), found by a
     * first run of the mapper over a row of placeholders.
     */
    fun <R> fetch(query: Fetchable<*>, limit: Int? = null, probe: Boolean = true, mapper: (ReadScope, List<Any?>) -> R): List<R> {
        // Whatever stage the query is at, it is turned into an OrderedQuery, the one form render
        // accepts.
        val ordered = query.toOrderedQuery()
        // Built once: the same list goes to the probe and to every row's mapper call.
        val tables = elements(ordered.tables)
        // Columns the probe reads, in read order with repeats. render drops the repeats.
        val read = ArrayList<ColumnDefinition<*, *>>()
        // Row actions (forEachRow) write; only pure mappers get the placeholder run.
        if (probe) runCatching { mapper(ReadScope(RecordingReader(read)), tables) }
        // A null limit leaves the LIMIT clause out, so every row is read.
        val rendered = render(ordered, read, limit)
        // use closes the cursor even when a mapper throws. One ReadScope serves all rows because
        // it reads whichever row the cursor is on.
        return sqlite.rawQuery(rendered.sql, rendered.args).use { cursor ->
            val scope = ReadScope(CursorColumnReader(cursor))
            // Sized from the cursor's row count, so the list never grows while rows are added.
            val rows = ArrayList<R>(cursor.count)
            // The cursor starts before the first row, so an empty result returns an empty list
            // without calling the mapper.
            while (cursor.moveToNext()) {
                rows.add(mapper(scope, tables))
            }
            rows
        }
    }

    /** The SQL text and arguments of a SELECT over the query. */
    fun render(query: OrderedQuery<*>, extraColumns: List<ColumnDefinition<*, *>> = emptyList(), limit: Int? = null): Query {
        // Keyed by alias, and the first entry for an alias wins. A probed column that a table
        // already supplies is not selected twice. The SELECT order is table columns first, then
        // the extras.
        val columns = LinkedHashMap<String, ColumnDefinition<*, *>>()
        elements(query.tables).forEach { element ->
            val table = (element as? Nullable2<*>)?.value ?: element
            if (table is Table) table.columns.forEach { columns.putIfAbsent(it.alias, it) }
        }
        extraColumns.forEach { columns.putIfAbsent(it.alias, it) }
        val builder = SqlBuilder()
        builder.append(if (query.distinct) "SELECT DISTINCT " else "SELECT ")
        // Each column is written by full name and given its alias. For a column made by Table,
        // name in table sheet gives sheet.name AS sheet_name.
        builder.append(columns.values.joinToString(", ") { "${it.fullName} AS ${it.alias}" })
        builder.append(" FROM ")
        builder.append(sourceName(query.origin))
        // Joins are written in the order the query holds them. Each ON condition writes its own
        // text into the same builder.
        query.joins.forEach { join ->
            builder.append(if (join.isLeft) " LEFT JOIN " else " JOIN ")
            builder.append(sourceName(join.source))
            builder.append(" ON ")
            join.on.appendTo(builder)
        }
        query.where?.let {
            builder.append(" WHERE ")
            it.appendTo(builder)
        }
        // GROUP BY is written only when there is at least one grouping column.
        if (query.groupBy.isNotEmpty()) {
            builder.append(" GROUP BY ")
            builder.append(query.groupBy.joinToString(", ") { it.fullName })
        }
        query.having?.let {
            builder.append(" HAVING ")
            it.appendTo(builder)
        }
        // The first ordering opens ORDER BY and the rest follow after commas. For example, two
        // orderings give ORDER BY a ASC, b DESC.
        query.orderings.forEachIndexed { index, ordering ->
            builder.append(if (index == 0) " ORDER BY " else ", ")
            ordering.appendTo(builder)
        }
        // The limit goes into the text as a literal, not as a bound argument.
        if (limit != null) builder.append(" LIMIT $limit")
        return builder.build()
    }

    // ---- writes

    /** Inserts one row; returns its id. */
    fun <T : Table> insert(table: T, values: InsertBuilder.(T) -> Unit): Long {
        // The block writes its column values into the builder, and contentValues then turns them
        // into one ContentValues.
        val builder = InsertBuilder()
        builder.values(table)
        // insertOrThrow throws on failure instead of returning -1, so any id returned belongs to a
        // real row.
        val id = sqlite.insertOrThrow(table.tableName, null, contentValues(builder))
        return id
    }

    /**
     * Same as insert.
     */
    fun <T : Table> insertAndGetId(table: T, values: InsertBuilder.(T) -> Unit): Long = insert(table, values)

    /** Updates the rows matching [condition]; returns how many changed. */
    fun <T : Table> update(table: T, condition: (T) -> Condition, set: UpdateBuilder.(T) -> Unit): Int {
        // The block fills the builder's values, and the map-based update below writes and runs the
        // SQL.
        val builder = UpdateBuilder()
        builder.set(table)
        return update(table, condition(table), builder.values)
    }

    fun update(table: Table, condition: Condition, values: Map<ColumnDefinition<*, *>, Any?>): Int {
        // With nothing to set, no statement runs and 0 changed rows are reported.
        if (values.isEmpty()) return 0
        val sql = SqlBuilder()
        sql.append("UPDATE ${table.tableName} SET ")
        // Columns go in by bare name, as SQLite's SET needs. For example, {name to "x", level to
        // 3L} gives UPDATE sheet SET name = ?, level = 3 WHERE ... with "x" bound.
        values.entries.forEachIndexed { index, (column, value) ->
            if (index > 0) sql.append(", ")
            sql.append("${column.name} = ")
            appendValue(sql, value)
        }
        sql.append(" WHERE ")
        condition.appendTo(sql)
        return executeChanging(sql.build())
    }

    /** Deletes the rows matching [condition]; returns how many went. */
    fun <T : Table> delete(table: T, condition: (T) -> Condition): Int {
        val sql = SqlBuilder()
        sql.append("DELETE FROM ${table.tableName} WHERE ")
        condition(table).appendTo(sql)
        return executeChanging(sql.build())
    }

    /** Runs the statement the block writes. */
    fun execute(statement: (SqlBuilder) -> Unit) {
        val sql = SqlBuilder()
        // The block writes both the text and its arguments. execSQL binds the arguments in order.
        statement(sql)
        val query = sql.build()
        sqlite.execSQL(query.sql, query.args)
    }

    fun createTable(table: Table) {
        // Column definitions come first, then each column's constraint text as a separate clause.
        // Columns without a constraint add nothing.
        val parts = table.columns.map { columnSql(it) } +
            table.columns.mapNotNull { it.constraint?.name }
        // IF NOT EXISTS makes this do nothing when the table is already there.
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS ${table.tableName} (${parts.joinToString(", ")})")
    }

    fun createIndex(column: ColumnDefinition<*, *>) {
        // For example, column name of table sheet gets the index sheet_name_index. IF NOT EXISTS
        // makes repeat calls do nothing.
        sqlite.execSQL("CREATE INDEX IF NOT EXISTS ${column.tableName}_${column.name}_index ON ${column.tableName}(${column.name})")
    }

    /** ALTER TABLE ... ADD COLUMN; a reference keeps its target and ON DELETE rule. */
    fun addColumn(column: ColumnDefinition<*, *>) {
        // Only a reference constraint is carried over. Its text after " REFERENCES " is reused as
        // an inline clause on the new column, and other columns get no suffix.
        val reference = (column.constraint as? TableConstraint.ReferenceConstraint)
            ?.let { " REFERENCES " + it.name.substringAfter(" REFERENCES ") } ?: ""
        sqlite.execSQL("ALTER TABLE ${column.tableName} ADD COLUMN ${columnSql(column)}$reference")
    }

    // ---- transactions

    /** Runs the block in one transaction: all of its writes stay, or none if it throws. */
    fun <R> inTransaction(block: Database.() -> R): R {
        // setTransactionSuccessful is reached only if the block returns. endTransaction in finally
        // then commits, and a throw skips the mark so the writes are rolled back.
        sqlite.beginTransaction()
        try {
            val result = block()
            sqlite.setTransactionSuccessful()
            return result
        } finally {
            sqlite.endTransaction()
        }
    }

    /**
     * Same as inTransaction, as is transaction below.
     */
    fun <R> inTransactionBlocking(block: Database.() -> R): R = inTransaction(block)

    fun <R> transaction(block: Database.() -> R): R = inTransaction(block)

    // ---- helpers

    private fun executeChanging(query: Query): Int {
        // Parameters are numbered from 1, hence index + 1. Every argument is bound as text, and
        // the count of rows changed is returned.
        sqlite.compileStatement(query.sql).use { statement ->
            query.args.forEachIndexed { index, arg -> statement.bindString(index + 1, arg) }
            return statement.executeUpdateDelete()
        }
    }

    /**
     * Long and Double go into the SQL as literals and null as NULL. Anything else is bound as its
     * toString, so an Int 3 is bound as "3".
     */
    private fun appendValue(sql: SqlBuilder, value: Any?) {
        when (value) {
            null -> sql.append("NULL")
            is Long, is Double -> sql.append(value.toString())
            else -> sql.addArgument(value.toString())
        }
    }

    /**
     * Long and Double keep their numeric types, and null becomes an explicit NULL. Any other value
     * is stored as its toString.
     */
    private fun contentValues(builder: InsertBuilder) = ContentValues().apply {
        builder.values.forEach { (column, value) ->
            when (value) {
                null -> putNull(column.name)
                is Long -> put(column.name, value)
                is Double -> put(column.name, value)
                else -> put(column.name, value.toString())
            }
        }
    }

    private fun columnSql(column: ColumnDefinition<*, *>): String {
        val type = column.type
        // NOT NULL applies only to not-null columns that are not the primary key. listOfNotNull
        // drops absent parts, so a not-null text column name becomes name, its SQL type and NOT
        // NULL joined by spaces.
        val notNull = column.nullability is Nullability.NotNullOption && type !is ColumnType.PrimaryKeyType
        return listOfNotNull(column.name, type.sqlType, type.sqlModifiers, if (notNull) "NOT NULL" else null)
            .joinToString(" ")
    }

    /**
     * Only Table sources can be rendered. Any other source throws before any SQL runs.
     */
    private fun sourceName(source: TableSource<*>): String = when (val s = source.source) {
        is Table -> s.tableName
        else -> throw UnsupportedOperationException("Only tables can be selected from: $s")
    }

    /**
     * Lists the one to five tables in tuple order. Mappers receive them by this index.
     */
    private fun elements(tables: Tuple): List<Any?> = when (tables) {
        is Tuple.One<*> -> listOf(tables.value)
        is Tuple.Two<*, *> -> listOf(tables.first, tables.second)
        is Tuple.Three<*, *, *> -> listOf(tables.first, tables.second, tables.third)
        is Tuple.Four<*, *, *, *> -> listOf(tables.first, tables.second, tables.third, tables.fourth)
        is Tuple.Five<*, *, *, *, *> -> listOf(tables.first, tables.second, tables.third, tables.fourth, tables.fifth)
        else -> throw IllegalArgumentException("Unknown tuple $tables")
    }

    /** Notes each column read, answering with placeholders. */
    private class RecordingReader(private val read: MutableList<ColumnDefinition<*, *>>) : ColumnReader {
        /**
         * Records every read, repeats included, and returns a placeholder so the mapper can run
         * without a cursor.
         */
        override fun readString(column: ColumnDefinition<*, *>): String = "".also { read.add(column) }
        override fun readLong(column: ColumnDefinition<*, *>): Long = 0L.also { read.add(column) }
    }

    /**
     * Static forms that take the Database first, then the arguments, a mask with one bit per
     * defaulted argument, and an unused trailing marker.
     */
    companion object {
        // The forms decompiled Java calls: the Database first, then the arguments, a mask of the
        // defaulted ones and a marker.

        @JvmStatic
        fun <T : Selectable> from(db: Database, table: T, distinct: Boolean, mask: Int, marker: Any?): WhereQuery<Tuple.One<T>> =
            db.from(table, if (mask and 2 != 0) false else distinct)

        /**
         * Same as the from above it: mask bit 2 defaults distinct to false, so mask 2 with
         * distinct true still gives a plain SELECT.
         */
        @JvmStatic
        @JvmName("from\$default")
        fun <T : Selectable> fromDefault(db: Database, table: T, distinct: Boolean, mask: Int, marker: Any?) =
            from(db, table, distinct, mask, marker)

        /** Maps each row with a FunctionN taking the ReadScope and then the query's tables. */
        @JvmStatic
        fun select(db: Database, query: Fetchable<*>, limit: Int?, mapper: Function<*>, mask: Int, marker: Any?): List<*> =
            db.fetch(query, if (mask and 1 != 0) null else limit) { scope, tables -> invokeMapper(mapper, scope, tables) }

        /**
         * Same as select above: mask bit 1 defaults limit to null, so mask 1 with limit 10 still
         * reads every row.
         */
        @JvmStatic
        @JvmName("into\$default")
        fun intoDefault(db: Database, query: Fetchable<*>, limit: Int?, mapper: Function<*>, mask: Int, marker: Any?): List<*> =
            select(db, query, limit, mapper, mask, marker)

        @JvmStatic
        @JvmName("forEachRow\$default")
        fun forEachRowDefault(db: Database, query: Fetchable<*>, limit: Int?, action: Function<*>, mask: Int, marker: Any?) {
            // With probe false the action runs only on real rows, never on placeholders. The list
            // of its results is discarded.
            db.fetch(query, if (mask and 1 != 0) null else limit, probe = false) { scope, tables -> invokeMapper(action, scope, tables) }
        }

        @Suppress("UNCHECKED_CAST")
        internal fun invokeMapper(mapper: Function<*>, scope: ReadScope, t: List<Any?>): Any? = when (t.size) {
            1 -> (mapper as Function2<ReadScope, Any?, Any?>)(scope, t[0])
            2 -> (mapper as Function3<ReadScope, Any?, Any?, Any?>)(scope, t[0], t[1])
            3 -> (mapper as Function4<ReadScope, Any?, Any?, Any?, Any?>)(scope, t[0], t[1], t[2])
            4 -> (mapper as Function5<ReadScope, Any?, Any?, Any?, Any?, Any?>)(scope, t[0], t[1], t[2], t[3])
            else -> (mapper as Function6<ReadScope, Any?, Any?, Any?, Any?, Any?, Any?>)(scope, t[0], t[1], t[2], t[3], t[4])
        }
    }
}
