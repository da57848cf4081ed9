/*
 * Reads one override row and its element row into a ShortOverride: the override's key, the
 * element's key, then the overridden property, activeWhen and replaceWith values, each wrapped as
 * an Id.
 */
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
        return ShortOverride(
            Id(scope.readPrimaryKey(override.idColumn())),
            Id(scope.readPrimaryKey(element.idColumn())),
            Id(scope.readLong(override.overridePropertyColumn)),
            Id(scope.readLong(override.activeWhenColumn)),
            Id(scope.readLong(override.replaceWithColumn))
        )
    }
}
