package navigation

import android.os.Bundle
import navigation.screens.Screen

/**
 * A component that keeps a [Screen] encoded in its arguments [Bundle].
 */
public interface ScreenProvider<out WrappedScreen : Screen> {

    /**
     * The wrapped [Screen]
     */
    public val screen: WrappedScreen
        get() = getArguments()!!.getBundle("fragment_screen_key")
            ?.let { c4.b_2.a(c4.d_2(d4.g_2.a_2), it, Screen::class, 0) } as WrappedScreen

    /**
     * Reading screen throws when this returns null.
     */
    public fun getArguments(): Bundle?

    public fun setArguments(args: Bundle?)

    public fun <ScreenToWrap : Screen> putScreen(screen: ScreenToWrap) {
        // Existing arguments are reused so other keys survive; a new Bundle is made only when none
        // are set.
        val bundle = getArguments() ?: Bundle()
        bundle.putBundle("fragment_screen_key", c4.b_2.b(c4.d_2(d4.g_2.a_2), screen, Screen::class))
        setArguments(bundle)
    }
}
