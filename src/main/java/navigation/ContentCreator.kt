package navigation

import androidx.compose.runtime.Composable
import navigation.screens.Screen
import java.io.Serializable

/**
 * The Compose content of a routed screen. It is stored in the host fragment's arguments (under
 * "compose_sheet_content_creator"), so it must be Serializable; the screen itself is read back from
 * the arguments by the host.
 */
abstract class ContentCreator<WrappedScreen : Screen> : Serializable {
    @Composable
    abstract fun Content(screen: WrappedScreen)
}
