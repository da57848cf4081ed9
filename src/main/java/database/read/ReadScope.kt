/*
 * Makes sql.read.ReadScope usable under the database.read package name.
 */
package database.read

typealias ReadScope = sql.read.ReadScope
