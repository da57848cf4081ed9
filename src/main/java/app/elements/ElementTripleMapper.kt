/*
 * Turns one joined property-to-tag and property row into an InternalTag that holds the property
 * id, the tag id and an optional condition id.
 */
package app.elements

import app.features.id.Id
import app.schema.PropertyTable
import app.schema.PropertyToTagTable
import sql.read.ReadScope

internal object ElementTripleMapper :
    (ReadScope, PropertyToTagTable, PropertyTable) -> ElementsRepository.InternalTag {
    /**
     * A null condition column gives a null conditionId instead of an Id built from some default
     * value.
     */
    override operator fun invoke(
        into: ReadScope,
        tags: PropertyToTagTable,
        properties: PropertyTable,
    ): ElementsRepository.InternalTag = ElementsRepository.InternalTag(
        propertyId = Id(into.readId(properties.idColumn)),
        tagId = Id(into.readLong(tags.tagColumn)),
        conditionId = into.readNullableLong(tags.conditionColumn)?.let(::Id),
    )
}
