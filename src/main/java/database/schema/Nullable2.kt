package database.schema

/**
 * A table on the right of a LEFT JOIN: its columns read as NULL where no row matched.
 */
class Nullable2<T>(val value: T) {
    /** The column the extractor picks from the table, typed as nullable. */
    @Suppress("UNCHECKED_CAST")
    fun <C : ColumnType> nullOr(extractor: T.() -> ColumnDefinition<C, *>): ColumnDefinition<C, Nullability.NullableOption> =
        value.extractor() as ColumnDefinition<C, Nullability.NullableOption>
}
