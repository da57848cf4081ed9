/*
 * Reads one joined property and bonus-type link row into a pair: the property id first, then an
 * inner pair of the link's bonus type and matching bonus type.
 */
package app.elements

import app.schema.BonusTypeLinkTable
import app.schema.PropertyTable
import sql.read.ReadScope

object BonusPairMapper : (ReadScope, PropertyTable, BonusTypeLinkTable) -> Pair<Long, Pair<Long, Long>> {
    override operator fun invoke(into: ReadScope, properties: PropertyTable, bonusTypes: BonusTypeLinkTable) =
        Pair(
            into.readId(properties.idColumn),
            Pair(
                into.readLong(bonusTypes.bonusTypeColumn),
                into.readLong(bonusTypes.onMatchingBonusType),
            )
        )

}
