package app.sheet.insert

import app.schema.BonusTypeTable

// Title column of the joined bonus type
internal object RelationSelector : Function1<BonusTypeTable, eb.a_2<eb.d_2.c_2, *>> {

    /**
     * BonusDtoMapper reads the joined title through this selector, and that title may be null
     * there.
     */
    override fun invoke(it: BonusTypeTable): eb.a_2<eb.d_2.c_2, *> =
        it.title
}
