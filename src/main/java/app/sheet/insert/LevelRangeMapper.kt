/*
 * Reads a property row joined with its bonus-type link and bonus-type rows. It returns the
 * property id paired with the bonus type's title and a lowercase label for the override selection.
 * The Long read from the link is compared against OverrideSelection ordinals after conversion with
 * toInt.
 */
package app.sheet.insert

import app.property.OverrideSelection
import app.schema.BonusTypeLinkTable
import app.schema.BonusTypeTable
import app.schema.PropertyTable
import sql.read.ReadScope

internal object LevelRangeMapper : (ReadScope, PropertyTable, BonusTypeLinkTable, BonusTypeTable) -> Pair<Long, Pair<String, String>> {
    override fun invoke(
        scope: ReadScope,
        property: PropertyTable,
        linkTable: BonusTypeLinkTable,
        table: BonusTypeTable,
    ): Pair<Long, Pair<String, String>> {
        val id = scope[property.id]
        val bonusTypeId = scope.readLong(linkTable.onMatchingBonusType())
        // An unknown ordinal falls back to USE_GREATEST.
        val overrideSelection = OverrideSelection.entries.firstOrNull { it.ordinal == bonusTypeId.toInt() } ?: OverrideSelection.USE_GREATEST
        // The when covers every entry, so adding an OverrideSelection entry needs a new label
        // here; e.g. a stored value of 99 matches no ordinal and yields use_greatest.
        val onMatch = when (overrideSelection) {
            OverrideSelection.USE_GREATEST -> "use_greatest"
            OverrideSelection.USE_LOWEST -> "use_lowest"
            OverrideSelection.USE_ALL -> "use_all"
        }
        // The result has the shape id to (title, label).
        val data = scope.readString(table.titleColumn()) to onMatch

        return id to data
    }
}
