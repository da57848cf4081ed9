/*
 * Selects elements of one template and element id while skipping rows marked temporary. A null
 * temporary value counts as not temporary, so only a stored 1 excludes a row.
 */
package app.sheet.insert

import sql.condition.and
import sql.condition.eqNumber
import sql.condition.isNull
import sql.condition.notEquals
import sql.condition.or
import app.features.id.Id
import sql.Condition as c_2
import app.schema.ElementTable

// Condition (template = :id and elementId = :elementId and (temporary is null or temporary != 1))
@Suppress("MagicNumber")
internal class ElementFilterCondition(private val id: Id?, private val elementId: Id) :
    Function1<ElementTable, c_2> {

    override fun invoke(e: ElementTable): c_2 =
        and(
            and(eqNumber(e.templateColumn(), id?.value), eqNumber(e.elementIdColumn(), elementId.value)),
            or(isNull(e.temporaryColumn()), notEquals(e.temporaryColumn(), 1))
        )
}
