package app.sheet.insert

import kb.c_2
import schema.BonusTable
import app.schema.ElementTable

// Condition (valueProp = id)
internal object ColumnEqualsIdCondition : Function2<BonusTable, ElementTable, c_2> {

    /**
     * Both sides come from columns and no value is captured, so one shared object serves every
     * use.
     */
    override fun invoke(b: BonusTable, e: ElementTable): c_2 =
        jb.d_2.a(b.valueProp, e.id)
}
