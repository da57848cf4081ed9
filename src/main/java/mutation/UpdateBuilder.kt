/*
 * Makes sql.builder.UpdateBuilder reachable from package mutation without importing sql.builder.
 */
package mutation

typealias UpdateBuilder = sql.builder.UpdateBuilder
