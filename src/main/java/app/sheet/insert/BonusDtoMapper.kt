/*
 * Turns one joined row of a bonus, its owning element and an optional bonus type into a pair of
 * the element id and a BonusDto. Stored ids are resolved to names through the names map, and tags
 * are looked up by the bonus's own id.
 */
package app.sheet.insert

import database.schema.Nullable2
import sql.read.ReadScope
import com.talrera.charactersheet.features.json.dto.BonusDto
import app.schema.BonusTable
import app.schema.BonusTypeTable
import app.schema.ElementTable

// Mapper of Bonus table to BonusDto; no result when the bonus value has no name
@Suppress("MagicNumber")
internal class BonusDtoMapper(
    private val names: Map<Long, String>,
    private val tagsById: Map<Long, List<String>>
) : Function4<ReadScope, BonusTable, ElementTable, Nullable2<BonusTypeTable>, Pair<Long, BonusDto>?> {

    override fun invoke(
        scope: ReadScope,
        b: BonusTable,
        e: ElementTable,
        t: Nullable2<BonusTypeTable>,
    ): Pair<Long, BonusDto>? {
        val longBonus: Long? = scope.readLongOrNull(b.bonusIdColumn())
        val elementId = scope.readLong(e.id)

        // Fetch title from the joined table
        val typeTitle: String? = scope.readStringOrNull(t.nullOr(RelationSelector))
        val longCondition: Long? = scope.readLongOrNull(b.conditionReferenceColumn())
        val bonusValue = scope.readLong(b.valuePropColumn())
        val bonusId = scope.readLong(b.id)
        // The return comes before the DTO is built. Unresolved property or condition ids only
        // become null fields, but a missing value name drops the whole row.
        val bonusType = names[bonusValue] ?: return null
        // The element id from e.id is the first member of the pair. Empty tag lists and blank type
        // titles are exported as null rather than as empty values.
        return elementId to BonusDto(
            propertyUid = longBonus?.let { bonus -> names[bonus] },
            tags = tagsById[bonusId]?.takeIf { list -> list.isNotEmpty() },
            type = typeTitle?.takeIf { str -> str.isNotBlank() },
            condition = longCondition?.let { condition -> names[condition] },
            valuePropertyUid = bonusType
        )
    }
}
