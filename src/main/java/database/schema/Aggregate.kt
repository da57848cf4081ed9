package database.schema

object Aggregate {
    /** Wraps the table a LEFT JOIN adds. */
    @JvmStatic
    fun <T> nullable(table: T): Nullable2<T> = Nullable2(table)
}
