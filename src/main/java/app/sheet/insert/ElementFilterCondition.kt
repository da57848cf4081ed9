package app.sheet.insert

import app.features.id.Id
import kb.c_2
import app.schema.ElementTable

// Condition (template = :id and elementId = :elementId and (temporary is null or temporary != 1))
@Suppress("MagicNumber")
internal class ElementFilterCondition(private val id: Id?, private val elementId: Id) :
    Function1<ElementTable, c_2> {

    /**
     * A null id is passed on as null, not skipped, and the temporary check is grouped apart from
     * the two id checks.
     */
    override fun invoke(e: ElementTable): c_2 =
        jb.b_2.a(
            jb.b_2.a(jb.d_2.b(e.template, id?.value), jb.d_2.b(e.elementId, elementId.value)),
            jb.u_2.a(jb.n_2.a(e.temporary), jb.r_2.a(e.temporary, 1))
        )
}
