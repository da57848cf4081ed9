/*
 * Stores the value lowercased with the JVM default locale in the template category path column, so
 * the stored text can differ by locale.
 */
package app.elements

import app.schema.ElementTable
import java.util.Locale
import sql.builder.UpdateBuilder

internal class SetLowercaseNameUpdate(private val value: String) : (UpdateBuilder, ElementTable) -> Unit {
    override fun invoke(update: UpdateBuilder, t: ElementTable) {
        update.setText(t.templateCategoryPathColumn, value.lowercase(Locale.getDefault()))
    }
}
