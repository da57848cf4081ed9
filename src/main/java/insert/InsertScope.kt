/*
 * Makes sql.builder.InsertBuilder usable in package insert under the name InsertScope.
 */
package insert

typealias InsertScope = sql.builder.InsertBuilder
