package database.schema

/**
 * A table on the right of a LEFT JOIN: its columns read as NULL where no row matched.
 */
class Nullable2<T>(val value: T) {
    /** The column (or anything else) the extractor picks from the table. */
    fun <R> nullOr(extractor: T.() -> R): R = value.extractor()
}
