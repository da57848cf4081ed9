package app.property

import app.features.id.Id
import app.schema.ElementTable
import app.schema.PropertyOverrideTable
import database.read.ReadScope

object OwnerRowMapper : (ReadScope, PropertyOverrideTable, ElementTable) -> ShortOverride {
    override fun invoke(
        scope: ReadScope,
        override: PropertyOverrideTable,
        element: ElementTable
    ): ShortOverride {
        // All three property columns use readLong, not readLongOrNull, so each becomes a plain Id.
        return ShortOverride(
            id = Id(scope.readPrimaryKey(override.idColumn())),
            elementId = Id(scope.readPrimaryKey(element.idColumn())),
            overriddenPropertyId = Id(scope.readLong(override.overridePropertyColumn())),
            conditionPropertyId = Id(scope.readLong(override.activeWhenColumn())),
            replacementPropertyId = Id(scope.readLong(override.replaceWithColumn()))
        )
    }
}
