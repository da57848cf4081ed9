/*
 * Exposes the sql.read row scope under the sql.cursor package name.
 */
package sql.cursor

typealias ReadScope = sql.read.ReadScope
