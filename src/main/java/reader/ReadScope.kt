/*
 * Exposes sql.read.ReadScope under the reader package; both names are one type.
 */
package reader

typealias ReadScope = sql.read.ReadScope
