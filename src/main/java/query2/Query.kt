package query2

/** SQL text with its bound arguments, in "?" order, as SQLiteDatabase.rawQuery/execSQL take them. */
class Query(val sql: String, val args: Array<String>)
