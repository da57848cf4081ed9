/*
 * Exposes sql.read.ReadScope under the read package; both names are one type.
 */
package read

typealias ReadScope = sql.read.ReadScope
