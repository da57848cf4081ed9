/*
 * Reads typed values from the current row through a ColumnReader. Only readLongOrNull and
 * readStringOrNull call the reader. readLong and readString build on them and throw
 * IllegalStateException on null, and every other name forwards to one of these four. The get
 * operators and the column.get() extensions choose their return type from the column's type and
 * nullability parameters, so overload resolution picks between the nullable and the required read
 * at compile time.
 */
package sql.read

import database.schema.ColumnDefinition
import database.schema.ColumnType
import database.schema.Nullability
import reader.ColumnReader

/**
 * The current row, as mapper lambdas read it. Callers name the same reads in several ways
 * (readLong/getLong/readRequiredLong, readLongOrNull/readNullableLong/getLongOrNull, ...);
 * each name is one of the two reads below. A NULL read as non-null throws.
 */
class ReadScope(private val reader: ColumnReader) {
    /**
     * These two lines are the only calls into the reader, so a change to how values are fetched
     * belongs here.
     */
    fun readLongOrNull(column: ColumnDefinition<*, *>): Long? = reader.readLong(column)
    fun readStringOrNull(column: ColumnDefinition<*, *>): String? = reader.readString(column)

    /**
     * The elvis turns a null from the reader into an exception whose message carries the column's
     * fullName, so the failing column can be found from the message.
     */
    fun readLong(column: ColumnDefinition<*, *>): Long =
        readLongOrNull(column) ?: throw IllegalStateException("NULL in ${column.fullName}")

    fun readString(column: ColumnDefinition<*, *>): String =
        readStringOrNull(column) ?: throw IllegalStateException("NULL in ${column.fullName}")

    fun readNullableLong(column: ColumnDefinition<*, *>): Long? = readLongOrNull(column)
    fun getLongOrNull(column: ColumnDefinition<*, *>): Long? = readLongOrNull(column)
    /**
     * Despite its name, this is the nullable read: a NULL gives null, not an exception.
     */
    fun readNumber(column: ColumnDefinition<*, *>): Long? = readLongOrNull(column)
    fun readNullableString(column: ColumnDefinition<*, *>): String? = readStringOrNull(column)
    fun getStringOrNull(column: ColumnDefinition<*, *>): String? = readStringOrNull(column)

    fun readRequiredLong(column: ColumnDefinition<*, *>): Long = readLong(column)
    fun getLong(column: ColumnDefinition<*, *>): Long = readLong(column)
    /**
     * The id, key and reference names all use the required read, so a NULL in such a column
     * throws.
     */
    fun readId(column: ColumnDefinition<*, *>): Long = readLong(column)
    fun readIdValue(column: ColumnDefinition<*, *>): Long = readLong(column)
    fun readPrimaryKey(column: ColumnDefinition<*, *>): Long = readLong(column)
    fun readRequiredString(column: ColumnDefinition<*, *>): String = readString(column)
    fun getString(column: ColumnDefinition<*, *>): String = readString(column)
    fun getText(column: ColumnDefinition<*, *>): String = readString(column)
    fun getNullableText(column: ColumnDefinition<*, *>): String? = readStringOrNull(column)
    fun getNullableLong(column: ColumnDefinition<*, *>): Long? = readLongOrNull(column)
    fun getReference(column: ColumnDefinition<*, *>): Long = readLong(column)

    // scope[column] and column.get(): the type follows the column's type and nullability.

    @JvmName("getTextValue")
    operator fun get(column: ColumnDefinition<ColumnType.TextType, *>): String? = readStringOrNull(column)

    /**
     * Each get operator needs its own JvmName because erasure leaves all three taking a plain
     * ColumnDefinition, which would clash. An integer column read this way is Long? whatever its
     * nullability, because only its type parameter is fixed.
     */
    @JvmName("getInteger")
    operator fun get(column: ColumnDefinition<ColumnType.IntegerType, *>): Long? = readLongOrNull(column)

    /**
     * A primary-key column is read as required, so a NULL key throws.
     */
    @JvmName("getKey")
    operator fun get(column: ColumnDefinition<ColumnType.PrimaryKeyType, *>): Long = readLong(column)

    /**
     * These are member extensions, so column.get() only resolves inside a ReadScope receiver. A
     * NotNullOption text column yields String and throws on NULL.
     */
    @JvmName("textValue")
    fun ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption>.get(): String = readString(this)

    /**
     * The NullableOption variant of the same column type yields String? and never throws.
     */
    @JvmName("nullableTextValue")
    fun ColumnDefinition<ColumnType.TextType, Nullability.NullableOption>.get(): String? = readStringOrNull(this)

    @JvmName("integerValue")
    fun ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption>.get(): Long = readLong(this)

    @JvmName("nullableIntegerValue")
    fun ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption>.get(): Long? = readLongOrNull(this)

    /**
     * Only a not-null key form exists, so a key column with any other nullability has no get()
     * here.
     */
    @JvmName("keyValue")
    fun ColumnDefinition<ColumnType.PrimaryKeyType, Nullability.NotNullOption>.get(): Long = readLong(this)
}
