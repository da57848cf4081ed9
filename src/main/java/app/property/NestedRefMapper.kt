/*
 * Reads the bonus type link's bonusTypeId, bonusType and onMatchingBonusType columns and returns
 * them as nested pairs, first to (second to third).
 */
package app.property

import app.schema.BonusTypeLinkTable
import app.schema.ElementTable
import app.schema.PropertyTable
import database.read.ReadScope
import database.schema.Nullable2

object NestedRefMapper: (ReadScope, PropertyTable, BonusTypeLinkTable, Nullable2<ElementTable>) -> Pair<Long?, Pair<Long?, Long?>> {
    override fun invoke(
        scope: ReadScope,
        property: PropertyTable,
        bonusType: BonusTypeLinkTable,
        s: Nullable2<ElementTable>
    ): Pair<Long?, Pair<Long?, Long?>> {
        // Example: column values 4, 9 and 2 come back as Pair(4, Pair(9, 2)).
        return scope.readLong(bonusType.bonusTypeIdColumn()) to (
                scope.readLong(bonusType.bonusTypeColumn()) to
                        scope.readLong(bonusType.onMatchingBonusType())
                )
    }
}
