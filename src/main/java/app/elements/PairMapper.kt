/*
 * Reads an element row into a ShortElement of id and title, paired with its appBarWhen id.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import sql.cursor.ReadScope

private object PairMapper : Function2<ReadScope, ElementTable, Pair<ShortElement, Id?>> {
    override fun invoke(scope: ReadScope, element: ElementTable): Pair<ShortElement, Id?> {
        val shortElement = ShortElement(Id(scope.readLong(element.elementId)), scope.readString(element.titleColumnKey))
        // The second value is null when appBarWhen is empty in the row.
        val id = scope.readNumber(element.appBarWhen)?.toLong()?.let(::Id)
        return Pair(shortElement, id)
    }
}
