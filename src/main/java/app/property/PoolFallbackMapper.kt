/*
 * Builds a condition matching rows whose referenceColumn equals the given id's value and whose
 * poolCalculationStrategy column is not null.
 */
package app.property

import condition.Condition
import app.features.id.Id
import operators.and
import operators.eqNumber
import operators.isNotNull
import app.schema.PropertyTable

internal class PoolFallbackMapper(private val id: Id) :
    (PropertyTable) -> Condition {
    override fun invoke(table: PropertyTable): Condition =
        (table.referenceColumn eqNumber id.value) and
            (table.poolCalculationStrategy.isNotNull())
}
