/*
 * Two-table condition builder that matches tag rows whose ownerColumn equals the captured Id's
 * value.
 */
package app.sheet.insert

import app.features.id.Id
import app.schema.BonusToTagTable
import app.schema.PropertyTagTable
import sql.condition.eqNumber
import sql.query.Condition

internal class CapturedIdPairMapper(private val id: Id) : (BonusToTagTable, PropertyTagTable) -> Condition {
    /**
     * The link table argument is ignored, so only the tag side is constrained.
     */
    override fun invoke(link: BonusToTagTable, tag: PropertyTagTable): Condition {
        return tag.ownerColumn eqNumber id.value
    }
}
