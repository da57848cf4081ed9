/*
 * Reads the highest orderType from an aggregate query, giving 0 when MAX yields null, as for no
 * rows.
 */
package app.elements

import app.schema.ElementTable
import sql.cursor.ReadScope

private object IdLookupMapper : Function2<ReadScope, ElementTable, Long> {
    override fun invoke(scope: ReadScope, element: ElementTable): Long = scope.readNumber(element.orderType.max()) ?: 0
}
