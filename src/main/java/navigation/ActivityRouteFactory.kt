package navigation

import android.app.Activity
import android.content.Intent
import navigation.screens.Screen
import kotlin.reflect.KClass

/** Routes a screen to an activity that reads it back from its intent (a [ScreenHost]). */
object ActivityRouteFactory {
    @JvmStatic
    fun create(screen: Screen, activity: KClass<out Activity>): ActivityRoute = object : ActivityRoute {
        override fun open(from: Activity, options: android.os.Bundle?) {
            val intent = Intent(from, activity.java)
            ScreenHost.intents.putScreen(intent, screen)
            from.startActivity(intent, options)
        }
    }
}
