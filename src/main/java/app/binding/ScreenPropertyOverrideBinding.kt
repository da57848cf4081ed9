/*
 * Binds the screen_property_override layout the same way. Every view is found in the constructor,
 * and the companion's inflate is the only factory. It exposes the header views, a delete button,
 * an errorDescription text, a recyclerView and a save button.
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

/** Holds the views of the screen_property_override layout (the override screen). */
class ScreenPropertyOverrideBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Lookups run in declaration order during construction. The first id not found ends
     * construction with a NullPointerException from its !!.
     */
    val appBar = root.findViewById<AppBarLayout>(R.id.appBar)!!
    val header = root.findViewById<MotionLayout>(R.id.header)!!
    val back = root.findViewById<ImageButton>(R.id.back)!!
    val title = root.findViewById<TextView>(R.id.title)!!
    val delete = root.findViewById<ImageButton>(R.id.delete)!!
    val subtitle = root.findViewById<TextView>(R.id.subtitle)!!
    val value = root.findViewById<TextView>(R.id.value)!!
    val withoutBonuses = root.findViewById<TextView>(R.id.withoutBonuses)!!
    val errorDescription = root.findViewById<TextView>(R.id.errorDescription)!!
    val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!
    val save = root.findViewById<Button>(R.id.save)!!

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScreenPropertyOverrideBinding(inflater.inflate(R.layout.screen_property_override, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
