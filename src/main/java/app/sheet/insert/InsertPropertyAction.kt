package app.sheet.insert

import com.talrera.charactersheet.features.json.dto.PropertyDto
import app.schema.PropertyTable

// Insert new record with formula
@Suppress("MagicNumber")
internal class InsertPropertyAction(
    private val dto: PropertyDto,
    private val referenceId: Long,
    private val defaultedRefId: Long?
) : Function2<gb.a_2, PropertyTable, Unit> {

    override fun invoke(insert: gb.a_2, it: PropertyTable) {
        // The uid comes from a fresh call on every insert, not from the dto.
        insert.h(it.uid, ta.q_2.a.a())
        insert.g(it.name, "${dto.name} Max Value")
        insert.d(it.reference, referenceId)
        // A null supportFraction in the dto is stored as 0, the same as false.
        insert.f(it.supportFraction, if (dto.supportFraction == true) 1L else 0L)
        insert.f(it.defaultedRef, defaultedRefId)
        insert.h(it.formulaText, dto.formula)
        // customization is set only when a default reference exists; otherwise this action leaves
        // it unset.
        if (defaultedRefId != null) {
            insert.f(it.customization, 1L)
        }
    }
}
