/*
 * Makes sql.read.ReadScope usable under the database.reader package name.
 */
package database.reader

typealias ReadScope = sql.read.ReadScope
