package util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The standard setup of the app's vertical lists. */
object RecyclerSetup {
    @JvmStatic
    fun setup(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(list.context)
    }
}
