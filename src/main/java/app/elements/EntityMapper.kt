/*
 * Reads one element row into an InternalElement, resolving its template name with a second
 * repository lookup.
 */
package app.elements

import app.features.id.Id
import app.schema.ElementTable
import database.schema.Database
import sql.cursor.ReadScope

private class EntityMapper(private val repository: ElementsRepository, private val database: Database) : Function2<ReadScope, ElementTable, ElementsRepository.InternalElement> {
    override fun invoke(scope: ReadScope, element: ElementTable): ElementsRepository.InternalElement {
        // A numeric plusStrategyTemplate becomes the template id; a null column leaves both id and
        // name null.
        val templateId = scope.readNumber(element.plusStrategyTemplate)?.toLong()?.let(::Id)
        // The name is also null when loadElementStatic finds no element for that id.
        val templateName = templateId?.let { repository.loadElementStatic(database, it)?.name }
        return repository.readElementFromCursor(scope, element, templateId, templateName)
    }
}
