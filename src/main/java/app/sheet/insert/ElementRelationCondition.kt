package app.sheet.insert

import app.features.id.Id
import kb.c_2
import schema.BonusTable
import app.schema.BonusTypeTable
import app.schema.ElementTable

// Condition (template = :id and elementId = :elementId)
@Suppress("MagicNumber")
internal class ElementRelationCondition(private val id: Id?, private val elementId: Id) :
    Function3<BonusTable, ElementTable, eb.f_2<BonusTypeTable>, c_2> {

    /**
     * b and t are unused. Only element columns filter, with the same template and elementId rule
     * as ElementIdFilterCondition.
     */
    override fun invoke(b: BonusTable, e: ElementTable, t: eb.f_2<BonusTypeTable>): c_2 =
        jb.b_2.a(jb.d_2.b(e.template, id?.value), jb.d_2.b(e.elementId, elementId.value))
}
