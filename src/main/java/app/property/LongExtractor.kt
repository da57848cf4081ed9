/*
 * Reads an element row's template column as a Long, or null when that column reads null.
 */
package app.property

import app.schema.ElementTable
import database.read.ReadScope

object LongExtractor: (ReadScope, ElementTable) -> Long?{
    override fun invoke(s: ReadScope, element: ElementTable): Long? {
        return s.readLongOrNull(element.templateColumn())
    }
}
