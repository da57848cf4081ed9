package navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import binding.BindingInflater

/**
 * What an MVP screen's view is built from: the host fragment, the binding inflater and the
 * lifecycle of the fragment's view. The routes' view factories are called on it.
 */
open class ViewArgs(val fragment: Fragment, val inflater: BindingInflater) {
    val lifecycle: Lifecycle
        get() = fragment.viewLifecycleOwner.lifecycle
}
