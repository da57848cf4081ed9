/*
 * Binds the property_selection_item layout by looking up title, container, value and error in
 * property initializers, which run in declaration order inside the private constructor. Each
 * lookup ends in !!, so an absent id throws NullPointerException at inflate time, not at first
 * use.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talrera.charactersheet.R

/** The property_selection_item layout: a labelled property choice of the override screen. */
class PropertySelectionItemBinding private constructor(private val root: View) : ViewBinding {
    val title = root.findViewById<TextView>(R.id.title)!!
    val container = root.findViewById<View>(R.id.container)!!
    val value = root.findViewById<TextView>(R.id.value)!!
    val error = root.findViewById<TextView>(R.id.error)!!

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PropertySelectionItemBinding(inflater.inflate(R.layout.property_selection_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
