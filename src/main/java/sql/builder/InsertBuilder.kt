package sql.builder

import database.schema.ColumnDefinition

/**
 * Collects the column values of one INSERT, in the order they are set. Callers name the same
 * write in several ways (setLong/setInt/setNumber, setString/setText/setNullableText, set, col.set(v),
 * it[col] = v); a null value writes NULL.
 */
open class InsertBuilder {
    private val entries = LinkedHashMap<ColumnDefinition<*, *>, Any?>()

    /** The columns set so far with their values (Long, Double, String or null). */
    val values: Map<ColumnDefinition<*, *>, Any?> get() = entries

    fun setValue(column: ColumnDefinition<*, *>, value: Any?) {
        entries[column] = when (value) {
            null, is String, is Long, is Double -> value
            is Boolean -> if (value) 1L else 0L
            is Float -> value.toDouble()
            is Number -> value.toLong()
            else -> value.toString()
        }
    }

    fun setLong(column: ColumnDefinition<*, *>, value: Long?) = setValue(column, value)
    fun setNullableLong(column: ColumnDefinition<*, *>, value: Long?) = setValue(column, value)
    fun setInt(column: ColumnDefinition<*, *>, value: Int?) = setValue(column, value)
    fun setNumber(column: ColumnDefinition<*, *>, value: Number?) = setValue(column, value)
    fun setString(column: ColumnDefinition<*, *>, value: String?) = setValue(column, value)
    fun setText(column: ColumnDefinition<*, *>, value: String?) = setValue(column, value)
    fun setNullableText(column: ColumnDefinition<*, *>, value: String?) = setValue(column, value)
    fun setNullableValue(column: ColumnDefinition<*, *>, value: Any?) = setValue(column, value)
    fun setNullable(column: ColumnDefinition<*, *>, value: Any?) = setValue(column, value)
    fun setNullableInt(column: ColumnDefinition<*, *>, value: Int?) = setValue(column, value)
    fun setOptional(column: ColumnDefinition<*, *>, value: Any?) = setValue(column, value)
    fun setRaw(column: ColumnDefinition<*, *>, value: Any?) = setValue(column, value)
    fun setSerialized(column: ColumnDefinition<*, *>, value: String?) = setValue(column, value)
    fun setEnumName(column: ColumnDefinition<*, *>, value: String?) = setValue(column, value)
    operator fun set(column: ColumnDefinition<*, *>, value: Any?) = setValue(column, value)
    @JvmName("setColumn")
    fun ColumnDefinition<*, *>.set(value: Any?) = setValue(this, value)
}

/** The values of one UPDATE's SET clause. */
class UpdateBuilder : InsertBuilder()
