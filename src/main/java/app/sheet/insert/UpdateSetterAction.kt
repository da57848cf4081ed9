package app.sheet.insert

import app.schema.PropertyTable

// Update set(counterMax = :value)
@Suppress("MagicNumber")
internal class UpdateSetterAction(private val value: Long) : Function2<gb.b_2, PropertyTable, Unit> {
    override fun invoke(
        updateBuilder: gb.b_2,
        it: PropertyTable
    ) {
        // Only counterMax is set by this action; no other column is written here.
        updateBuilder.f(it.counterMax, value)
    }
}
