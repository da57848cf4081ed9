package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates the view binding of an MVP screen's view; the root of the first binding inflated is
 * the screen's view ([root]).
 */
interface BindingInflater {
    val root: View

    fun <B : ViewBinding> inflateBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> B): B

    fun <B : ViewBinding> inflate(inflate: (LayoutInflater, ViewGroup?, Boolean) -> B): B = inflateBinding(inflate)
}
