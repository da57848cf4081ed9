/*
 * Gives typed access to the create property dialog's name field, three option checkboxes and
 * cancel and create buttons, looked up once from the inflated root. Each !! throws at construction
 * if an id is missing from the layout.
 */
package createproperty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.talrera.charactersheet.R

/** Holds the views of the screen_create_property layout (the create property dialog). */
class ScreenCreatePropertyBinding private constructor(private val root: View) : ViewBinding {
    val name: EditText = root.findViewById<EditText>(R.id.name)!!
    val asFlag: CheckBox = root.findViewById<CheckBox>(R.id.asFlag)!!
    val attachToElement: CheckBox = root.findViewById<CheckBox>(R.id.attachToElement)!!
    val openSettings: CheckBox = root.findViewById<CheckBox>(R.id.openSettings)!!
    val cancel: Button = root.findViewById<Button>(R.id.cancel)!!
    val create: Button = root.findViewById<Button>(R.id.create)!!

    override fun getRoot(): View = root

    /**
     * Inflates without attaching, then adds the view to the parent only when asked. With a null
     * parent nothing is added.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScreenCreatePropertyBinding(inflater.inflate(R.layout.screen_create_property, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
