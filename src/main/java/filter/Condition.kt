/*
 * Lets code in package filter refer to sql.Condition simply as Condition.
 */
package filter

typealias Condition = sql.Condition
