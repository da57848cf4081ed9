package app.pages

import app.features.id.Id

/** PageShort's constructor, for Kotlin callers that name its arguments. */
fun pageShort(id: Id, sheetId: Id, title: String, order: Long, icon: SheetIcon): PageShort =
    PageShort(id, sheetId, title, order, icon)
