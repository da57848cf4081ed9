/*
 * Binds the property_tags_screen layout, resolving toolbar, list and add once, when the binding is
 * constructed from the inflated root.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talrera.charactersheet.R

/** Holds the views of the property_tags_screen layout (the property tags screen). */
class PropertyTagsScreenBinding private constructor(private val root: View) : ViewBinding {
    @JvmField val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
    @JvmField val list = root.findViewById<RecyclerView>(R.id.list)
    @JvmField val add = root.findViewById<View>(R.id.add)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PropertyTagsScreenBinding(inflater.inflate(R.layout.property_tags_screen, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
