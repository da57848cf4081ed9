/*
 * Builds parameterized SQL: append adds raw text, addArgument writes a ? and keeps its value in
 * order, and build pairs both in a Query.
 */
package query2

class SqlBuilder() {
    private val sqlBuilder: StringBuilder = StringBuilder()
    private val arguments = ArrayList<String>()

    fun appendNewLine() {
        sqlBuilder.append("\r\n")
    }

    fun append(sql: String) {
        sqlBuilder.append(sql)
    }

    fun addArgument(argument: String) {
        sqlBuilder.append("?")
        arguments.add(argument)
    }

    fun build(): Query {
        return Query(sqlBuilder.toString(), arguments.toTypedArray())
    }
}
