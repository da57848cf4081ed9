/*
 * Makes sql.builder's insert and update builders usable from database.write.
 */
package database.write

typealias InsertBuilder = sql.builder.InsertBuilder
typealias UpdateBuilder = sql.builder.UpdateBuilder
