package navigation

import androidx.fragment.app.Fragment

/** A route shown as a fragment (or dialog fragment) in the activity's container. */
interface FragmentSource {
    /** A root replaces the whole back stack and gets no back-stack entry itself. */
    fun isRootFragment(): Boolean

    fun createFragment(): Fragment
}
