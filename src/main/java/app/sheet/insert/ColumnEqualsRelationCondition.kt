package app.sheet.insert

import kb.c_2
import schema.BonusTable
import app.schema.BonusTypeTable
import app.schema.ElementTable

// Condition (bonusType = bonus type id)
internal object ColumnEqualsRelationCondition : Function3<BonusTable, ElementTable, BonusTypeTable, c_2> {

    /**
     * e is unused; only the bonus row and the bonus type row take part.
     */
    override fun invoke(b: BonusTable, e: ElementTable, t: BonusTypeTable): c_2 =
        jb.d_2.a(b.bonusType, t.id)
}
