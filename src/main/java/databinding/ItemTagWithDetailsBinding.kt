/*
 * Gives direct field access to the two text views of a tag list row, looked up once from the
 * inflated root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talrera.charactersheet.R

/** Holds the views of the item_tag_with_details layout: a tag's name and its condition. */
class ItemTagWithDetailsBinding private constructor(private val root: View) : ViewBinding {
    @JvmField val title = root.findViewById<TextView>(R.id.title)
    @JvmField val subtitle = root.findViewById<TextView>(R.id.subtitle)

    override fun getRoot(): View = root

    companion object {
        /**
         * Inflates without attaching, then adds the view to the parent only when asked. A null
         * parent gets nothing added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemTagWithDetailsBinding(inflater.inflate(R.layout.item_tag_with_details, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
