/*
 * Writes the value held in the shared LongRef cursor into the order key, reading the cursor when
 * invoked and not when constructed.
 */
package app.elements

import app.schema.ElementTable
import kotlin.jvm.internal.Ref
import sql.builder.UpdateBuilder

internal class UpdateSortOrder(private val cursor: Ref.LongRef) : (UpdateBuilder, ElementTable) -> Unit {
    override fun invoke(update: UpdateBuilder, t: ElementTable) {
        update.set(t.orderKeyColumn, cursor.element)
    }
}
