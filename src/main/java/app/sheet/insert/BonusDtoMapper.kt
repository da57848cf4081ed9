package app.sheet.insert

import com.talrera.charactersheet.features.json.dto.BonusDto
import schema.BonusTable
import app.schema.BonusTypeTable
import app.schema.ElementTable

// Mapper of Bonus table to BonusDto; no result when the bonus value has no name
@Suppress("MagicNumber")
internal class BonusDtoMapper(
    private val names: Map<Long, String>,
    private val tagsById: Map<Long, List<String>>
) : Function4<ib.a_2, BonusTable, ElementTable, eb.f_2<BonusTypeTable>, Pair<Long, BonusDto>?> {

    override fun invoke(
        scope: ib.a_2,
        b: BonusTable,
        e: ElementTable,
        t: eb.f_2<BonusTypeTable>,
    ): Pair<Long, BonusDto>? {
        val longBonus: Long? = scope.b(b.bonus)
        val elementId = scope.d(e.id)

        // Fetch title from the joined table
        val typeTitle: String? = scope.e(t.b(RelationSelector))
        val longCondition: Long? = scope.b(b.condition)
        val bonusValue = scope.a(b.bonusValue)
        val bonusId = scope.d(b.id)
        // A bonus whose bonusValue has no entry in names is dropped by returning null, before any
        // dto is built.
        val bonusType = names[bonusValue] ?: return null
        // A missing name for bonus or condition, empty tags and a blank title all become null
        // instead of failing.
        return elementId to BonusDto(
            name = longBonus?.let { bonus -> names[bonus] },
            tags = tagsById[bonusId]?.takeIf { list -> list.isNotEmpty() },
            description = typeTitle?.takeIf { str -> str.isNotBlank() },
            condition = longCondition?.let { condition -> names[condition] },
            bonusType = bonusType
        )
    }
}
