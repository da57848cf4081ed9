/*
 * Exposes the insert and update value builders under the sql.statement package name.
 */
package sql.statement

typealias InsertBuilder = sql.builder.InsertBuilder
typealias UpdateBuilder = sql.builder.UpdateBuilder
