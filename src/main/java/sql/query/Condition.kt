/*
 * Exposes the shared sql.Condition type under the sql.query package name.
 */
package sql.query

typealias Condition = sql.Condition
