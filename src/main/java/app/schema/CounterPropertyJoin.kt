package app.schema

import sql.Condition
import sql.condition.eq

/** Joins an element to the properties it holds (properties.elements_id = elements.id). */
object CounterPropertyJoin : (ElementTable, PropertyTable) -> Condition {
    override fun invoke(e: ElementTable, p: PropertyTable): Condition = p.defaultedRefColumn eq e.id
}
