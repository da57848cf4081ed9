/*
 * Filters bonus rows, joined with elements and optional bonus types, to one template and element
 * id. Only element columns are tested, so this condition puts no requirement on the bonus type
 * side.
 */
package app.sheet.insert

import database.schema.Nullable2
import sql.condition.and
import sql.condition.eqNumber
import app.features.id.Id
import sql.Condition as c_2
import app.schema.BonusTable
import app.schema.BonusTypeTable
import app.schema.ElementTable

// Condition (template = :id and elementId = :elementId)
@Suppress("MagicNumber")
internal class ElementRelationCondition(private val id: Id?, private val elementId: Id) :
    Function3<BonusTable, ElementTable, Nullable2<BonusTypeTable>, c_2> {

    override fun invoke(b: BonusTable, e: ElementTable, t: Nullable2<BonusTypeTable>): c_2 =
        and(eqNumber(e.templateColumn(), id?.value), eqNumber(e.elementIdColumn(), elementId.value))
}
