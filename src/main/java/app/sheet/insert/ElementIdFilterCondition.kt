package app.sheet.insert

import app.features.id.Id
import kb.c_2
import app.schema.ElementTable
import app.schema.PropertyTable

// Condition (template = :id and elementId = :elementId)
@Suppress("MagicNumber")
internal class ElementIdFilterCondition(private val id: Id?, private val elementId: Id) :
    Function2<PropertyTable, ElementTable, c_2> {
    /**
     * p is unused; unlike ElementFilterCondition, temporary elements are not filtered out here.
     */
    override fun invoke(p: PropertyTable, e: ElementTable): c_2 {
        return jb.b_2.a(jb.d_2.b(e.template, id?.value), jb.d_2.b(e.elementId, elementId.value))
    }
}
