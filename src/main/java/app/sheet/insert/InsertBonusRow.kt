/*
 * Fills one BonusTable insert from fixed ids and a BonusDto, turning the DTO's type and condition
 * keys into ids through the two maps.
 */
package app.sheet.insert

import app.schema.BonusTable
import com.talrera.charactersheet.features.json.dto.BonusDto
import database.builder.InsertBuilder

internal class InsertBonusRow(
    private val valuePropId: Long,
    private val bonusId: Long?,
    private val bonusValue: Long,
    private val bonusTypeIds: Map<String, Long>,
    private val dto: BonusDto,
    private val conditionIds: Map<String, Long>,
) : (InsertBuilder, BonusTable) -> Unit {
    override fun invoke(insert: InsertBuilder, it: BonusTable) {
        insert.setLong(it.valuePropColumn(), valuePropId)
        insert.setNullableLong(it.bonusIdColumn(), bonusId)
        insert.setLong(it.bonusValueColumn(), bonusValue)
        // A type key missing from bonusTypeIds yields null, so the column is written as null.
        insert.setNullableLong(it.bonusTypeIdColumn(), bonusTypeIds[dto.type])
        // A null condition skips the lookup, and an unknown condition key also gives null.
        insert.setNullableLong(
            it.conditionReferenceColumn(),
            if (dto.condition != null) conditionIds[dto.condition] else null
        )
    }
}
