package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Set-up shared by the screens' lists. */
object RecyclerViewUtils {
    /** Lays the list out as a vertical column of rows. */
    @JvmStatic
    fun setup(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(list.context)
    }
}
