/*
 * Binds the item_property_tag layout, whose root is cast to TextView, so any other root type fails
 * with ClassCastException during inflate. @JvmStatic lets Java call inflate as a static method.
 * With attachToParent true and a null parent, nothing is attached.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talrera.charactersheet.R

/** The item_property_tag layout: one tag's text, the root itself. */
class ItemPropertyTagBinding private constructor(private val root: TextView) : ViewBinding {
    override fun getRoot(): TextView = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemPropertyTagBinding((inflater.inflate(R.layout.item_property_tag, parent, false) as TextView).also { if (attachToParent) parent?.addView(it) })
    }
}
