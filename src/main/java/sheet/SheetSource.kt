package sheet

import app.features.id.Id

/** Where the id of the currently open sheet is kept (the app reopens it on the next start). */
interface SheetSource {
    val id: Id?

    /** Reads the stored id again. */
    fun load()

    fun set(id: Id)

    fun clear()
}
