/*
 * Lets code in this package refer to sql.Condition as Condition.
 */
package condition

typealias Condition = sql.Condition
