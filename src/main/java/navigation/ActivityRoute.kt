package navigation

import android.app.Activity
import android.os.Bundle

/** A route that leaves the app's container: starts an activity or opens a link. */
interface ActivityRoute {
    fun open(from: Activity, options: Bundle?)
}
