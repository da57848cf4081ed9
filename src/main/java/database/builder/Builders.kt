/*
 * Makes sql.builder's insert and update builders usable from database.builder.
 */
package database.builder

typealias InsertBuilder = sql.builder.InsertBuilder
typealias UpdateBuilder = sql.builder.UpdateBuilder
