/*
 * Inflates each binding with no parent and unattached, and keeps the first binding's root as root;
 * later bindings never replace it.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class BindingInflaterImpl(private val layoutInflater: LayoutInflater) : BindingInflater {
    private var rootView: View? = null

    /** Throws until a binding has been inflated. */
    override val root: View
        get() = checkNotNull(rootView) { "No binding inflated yet" }

    override fun <B : ViewBinding> inflateBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> B): B {
        val binding = inflate(layoutInflater, null, false)
        // Only the first call sets rootView, so root stays the first screen view.
        if (rootView == null) rootView = binding.root
        return binding
    }
}
