/*
 * Shows Compose content in a fragment by rendering a serialized content creator from the arguments
 * with the screen decoded from those same arguments.
 */
package navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import navigation.screens.Screen

internal class ComposeFragment<WrappedScreen : Screen> : Fragment(), ScreenProvider<WrappedScreen> {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when no arguments are set, so both entries must be stored before
        // the view is created.
        val contentCreator = requireArguments().getSerializable("compose_sheet_content_creator") as ContentCreator<WrappedScreen>
        return ComposeView(requireContext()).apply {
            setContent { contentCreator.Content(screen) }
        }
    }
}
