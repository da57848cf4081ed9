/*
 * Binds the screen_bonus_details layout: the toolbar plus text views and buttons for the bonus's
 * target, value, condition, type, matching rule and conflicts. Every property is resolved in the
 * private constructor with findViewById followed by !!. One absent id therefore throws
 * NullPointerException while inflate runs, and no partly bound object is returned.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.talrera.charactersheet.R

/** Holds the views of the screen_bonus_details layout (the bonus details screen). */
class ScreenBonusDetailsBinding private constructor(private val root: View) : ViewBinding {
    val toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val target = root.findViewById<TextView>(R.id.target)!!
    val targetEdit = root.findViewById<Button>(R.id.targetEdit)!!
    val value = root.findViewById<TextView>(R.id.value)!!
    val valueEdit = root.findViewById<Button>(R.id.valueEdit)!!
    val condition = root.findViewById<TextView>(R.id.condition)!!
    val conditionEdit = root.findViewById<Button>(R.id.conditionEdit)!!
    val conditionReset = root.findViewById<Button>(R.id.conditionReset)!!
    val type = root.findViewById<TextView>(R.id.type)!!
    val matchingRule = root.findViewById<TextView>(R.id.matchingRule)!!
    val conflicts = root.findViewById<LinearLayout>(R.id.conflicts)!!
    val goToElement = root.findViewById<Button>(R.id.goToElement)!!
    val save = root.findViewById<Button>(R.id.save)!!
    val delete = root.findViewById<Button>(R.id.delete)!!

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScreenBonusDetailsBinding(inflater.inflate(R.layout.screen_bonus_details, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
