/*
 * Binds the screen_property_details layout. The private constructor looks up every view at once,
 * and the companion's inflate is the only way to build one, so each binding wraps a freshly
 * inflated tree. The properties expose the app bar, the header and its buttons and texts, the tags
 * and list recyclers, and the bottom bar with its subtract, reset and add buttons.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.talrera.charactersheet.R

/** Holds the views of the screen_property_details layout (the property details screen). */
class ScreenPropertyDetailsBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Each lookup runs during construction, and the !! throws NullPointerException there if the
     * layout lacks the id. A missing view therefore fails when the screen is inflated, not when it
     * is first used.
     */
    val appBar = root.findViewById<AppBarLayout>(R.id.appBar)!!
    val header = root.findViewById<MotionLayout>(R.id.header)!!
    val back = root.findViewById<ImageButton>(R.id.back)!!
    val title = root.findViewById<TextView>(R.id.title)!!
    val settings = root.findViewById<ImageButton>(R.id.settings)!!
    val subtitle = root.findViewById<TextView>(R.id.subtitle)!!
    val value = root.findViewById<TextView>(R.id.value)!!
    val withoutBonuses = root.findViewById<TextView>(R.id.withoutBonuses)!!
    val tags = root.findViewById<RecyclerView>(R.id.tags)!!
    val roll = root.findViewById<Button>(R.id.roll)!!
    val list = root.findViewById<RecyclerView>(R.id.list)!!
    val bottomBar = root.findViewById<View>(R.id.bottomBar)!!
    val subtract = root.findViewById<ImageButton>(R.id.subtract)!!
    val reset = root.findViewById<ImageButton>(R.id.reset)!!
    val add = root.findViewById<ImageButton>(R.id.add)!!

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScreenPropertyDetailsBinding {
            val view = inflater.inflate(R.layout.screen_property_details, parent, false)
            // A null parent is skipped here, so asking to attach with no parent just returns a
            // detached binding.
            if (attachToParent) parent?.addView(view)
            return ScreenPropertyDetailsBinding(view)
        }
    }
}
