package util

import android.app.Activity
import android.content.Intent
import android.net.Uri

object ActivityUtils {
    /** Opens the app's page in the store, where a newer version can be installed. */
    @JvmStatic
    fun launch(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
