/*
 * Binds the item_text_button layout, whose root is itself a MaterialButton; it is exposed as
 * button and returned by getRoot. inflate casts the inflated root, adds it to parent only when
 * attachToParent is true and parent is non-null, then wraps it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.talrera.charactersheet.R

/** The item_text_button layout: one button, the root itself. */
class ItemTextButtonBinding private constructor(val button: MaterialButton) : ViewBinding {
    override fun getRoot(): MaterialButton = button

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemTextButtonBinding((inflater.inflate(R.layout.item_text_button, parent, false) as MaterialButton).also { if (attachToParent) parent?.addView(it) })
    }
}
