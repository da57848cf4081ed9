/*
 * Makes database.schema.Ordering usable under the name db.Ordering.
 */
package db

typealias Ordering = database.schema.Ordering
